package crop

/**
 * An image that the wallpaper crop preview shows.
 */
interface ImageSource {

    /** An image loaded on the preview's loader thread. */
    interface Result
}
