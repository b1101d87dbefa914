/*
 * Resolves Material and platform color attributes from a Context's current theme, giving 0 when an
 * attribute is unset. Each extension property reads one attribute with obtainStyledAttributes and
 * recycles the TypedArray before returning. The ThemeColors object forwards to these properties
 * for Java callers and adds a resolveColor that takes any attribute id.
 */
package app.activity2

import android.content.Context

val Context.colorOnBackground: Int
    get() {
        // The attribute array has one entry, so index 0 below is colorOnBackground.
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorOnBackground,
            )
        )
        // The default 0 is also a real color (transparent black), so callers cannot tell an unset
        // attribute from an explicit transparent one.
        val color =
            typedArray.getColor(0, 0)
        // The TypedArray must not be read after recycle, which is why the color is copied out
        // first.
        typedArray.recycle()
        return color
    }

val Context.colorPrimary: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorPrimary,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

val Context.colorPrimaryContainer: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorPrimaryContainer,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

/**
 * This is a platform attribute from android.R, unlike the Material ones, but it resolves the same
 * way.
 */
val Context.textColorPrimary: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                android.R.attr.textColorPrimary,
            )
        )
        // If the theme points this attribute at a color state list, getColor returns that list's
        // default color, not a per-state one.
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

/**
 * Resolved from the Material attribute set; 0 if the theme does not define it.
 */
val Context.colorPrimaryVariant: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorPrimaryVariant,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

/**
 * Read through the same one-attribute lookup as the properties above.
 */
val Context.colorSurfaceVariant: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorSurfaceVariant,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

val Context.colorOnSurfaceVariant: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorOnSurfaceVariant,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

/**
 * The attribute may also be a color state list; only its default color comes back.
 */
val Context.colorControlNormal: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorControlNormal,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

/**
 * Serves both surfaceColor and the one-argument resolveColor.
 */
val Context.colorSurface: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                com.google.android.material.R.attr.colorSurface,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

/**
 * Platform attribute, read the same way as textColorPrimary, including the state-list default.
 */
val Context.textColorTertiary: Int
    get() {
        val typedArray = obtainStyledAttributes(
            intArrayOf(
                android.R.attr.textColorTertiary,
            )
        )
        val color =
            typedArray.getColor(0, 0)
        typedArray.recycle()
        return color
    }

/**
 * The theme colors reached as ThemeColors.x(context).
 */
object ThemeColors {

    /** The color that attr resolves to in the context's theme, 0 if it is unset or no color. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int {
        // Generic form of the properties above: attr may be any attribute id, Material, AppCompat
        // or platform.
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        val color = typedArray.getColor(0, 0)
        // Recycled only after the color has been read out.
        typedArray.recycle()
        return color
    }

    /** The color of the app's bars (the surface color), for screens drawn by another app. */
    @JvmStatic
    fun resolveColor(context: Context): Int = context.colorSurface

    /**
     * Forwards to the colorPrimary property.
     */
    @JvmStatic
    fun getColorPrimary(context: Context): Int = context.colorPrimary

    /**
     * Forwards to the colorPrimaryVariant property.
     */
    @JvmStatic
    fun getColorPrimaryVariant(context: Context): Int = context.colorPrimaryVariant

    /**
     * Forwards to the colorSurfaceVariant property.
     */
    @JvmStatic
    fun getColorSurfaceVariant(context: Context): Int = context.colorSurfaceVariant

    /**
     * Forwards to the colorOnSurfaceVariant property.
     */
    @JvmStatic
    fun getColorOnSurfaceVariant(context: Context): Int = context.colorOnSurfaceVariant

    /**
     * Forwards to the textColorPrimary property.
     */
    @JvmStatic
    fun getTextColorPrimary(context: Context): Int = context.textColorPrimary

    /**
     * Forwards to the textColorTertiary property.
     */
    @JvmStatic
    fun getTextColorTertiary(context: Context): Int = context.textColorTertiary

    /** The fill of a highlighted row, under texts and icons in colorOnPrimary (the set-as-default row). */
    @JvmStatic
    fun getBackgroundColor(context: Context): Int = context.colorPrimary

    /** The theme's window background colour (the news drawer's fill). */
    @JvmStatic
    fun backgroundColor(context: Context): Int = resolveColor(context, android.R.attr.colorBackground)

    /**
     * colorAccent is read from AppCompat's attribute set, so a theme that does not set it yields
     * 0.
     */
    @JvmStatic
    fun accentColor(context: Context): Int = resolveColor(context, androidx.appcompat.R.attr.colorAccent)

    /**
     * Returns the same value as the one-argument resolveColor.
     */
    @JvmStatic
    fun surfaceColor(context: Context): Int = context.colorSurface

    /**
     * Returns the same value as the colorControlNormal property.
     */
    @JvmStatic
    fun iconTint(context: Context): Int = context.colorControlNormal
}
