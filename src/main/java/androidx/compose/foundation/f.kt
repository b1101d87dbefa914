/*
 * Gathers small stateless helpers for several libraries. Instances of f serve as callbacks: each
 * interface method forwards its arguments to a static function defined elsewhere. The companion
 * object holds three groups of helpers. The first group builds Compose vector paths: f and e start
 * a new PathBuilder, p, i and n append segments to an existing one, and g, m and o close the
 * current subpath and return the node list. The second group holds lookup tables that map small
 * 1-based integers to strings and back. The third group holds logging and Composer helpers.
 */
package androidx.compose.foundation

import hashing.Streams
import enumutil.Ordinals

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition

import com.applovin.exoplayer2.am_2
import com.applovin.exoplayer2.g_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.util.DebugViewProvider
import com.google.android.gms.internal.ads.zzff
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.inmobi.media.e5_2

import java.util.Locale

/**
 * The class has no fields, so one instance can fill all seven interface roles at once and can be
 * shared freely.
 */
class f : DoubleFunction, Interpolator, g_2.a_2<g_2>, Bundleable.Creator<Bundleable>, Id3Decoder.FramePredicate,
    DebugViewProvider, LibraryVersionComponent.VersionExtractor<Any> {

    companion object {
        /**
         * Starts a fresh builder and traces a three-segment open outline. For example, f(0, 0, 10,
         * 5, 0) visits (0,0), (0,10), (5,10) and (5,0). The caller is expected to finish the path,
         * for instance with g, m or o.
         */
        @JvmStatic
        fun f(startX: Float, startY: Float, endY: Float, dx: Float, finalY: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(startX, startY)
            pathBuilder.verticalLineTo(endY)
            pathBuilder.horizontalLineToRelative(dx)
            pathBuilder.verticalLineTo(finalY)
            return pathBuilder
        }

        /**
         * Supplies the candidates that b scans. b passes each element to d, which throws for
         * anything outside 1 to 35, so this must yield only values in that range.
         */
        @JvmStatic
        fun _values(): IntArray {
            return Ordinals.upTo(35)
        }

        // Returns the value whose hash matches the hashed input, or 35 when none does.
        @JvmStatic
        fun b(str: String?): Int {
            // The input is transformed by Streams.hash before any comparison; the raw string is
            // never compared.
            val hashed = Streams.hash(str)
            // A null or empty hash skips the scan and falls straight through to 35.
            if (!TextUtils.isEmpty(hashed)) {
                // The scan follows the order of _values and stops at the first matching entry, so
                // a duplicate table entry would never be reached.
                for (value in _values()) {
                    // Both sides are lowercased with the default locale, so the case of the hex
                    // digits does not matter. Because entry 35 is "0", a hash equal to "0" also
                    // returns 35.
                    if (d(value).lowercase(Locale.getDefault()) == hashed.lowercase(Locale.getDefault())) {
                        return value
                    }
                }
            }
            return 35
        }

        /**
         * This is a fixed table for 1 to 35. An input outside that range throws
         * NullPointerException rather than returning null.
         */
        @JvmStatic
        fun d(t: Int): String {
            return when (t) {
                1 -> "e214573905d30571c95cc1c6c2f687070e8e600898c9427a49df44b71618cc81"
                2 -> "778555daab4a5e0ead751cf45366200c93662d2f4bb7ecf5fe2d774906acc1a5"
                3 -> "a9aa41c77f240f438384e281dd01fdb3d9aa7fb2881d4810fa4ba20713fcfd49"
                4 -> "baa0d06e00b28b527c5f84f73213da12d420f3d9b858101da6ac49a614b71190"
                5 -> "df2b722f53e22476ad77d0517b24f14af2489d0ec359b323a4ffc43058403e01"
                6 -> "c18e6c7f9ce9dedba8a8cbb9e8b245ca0912945611282c140c549f55406a91db"
                7 -> "d52915a2594ff3f5e41445278ebdafa0683df56fb41cdfaab9644ecba67210ef"
                8 -> "bbb39450acad7c6f9972cac101043a8d6ce599b9fe77832310c4e4486c3db62b"
                9 -> "5b0307b74e96de861cd3fe6fb734d5ca914740e9308eaadad505ce654e2c73ad"
                10 -> "b8c5df6a3342d5f87d7db08263f9549c276b74ad01d70dbf12ff8a5da20d2eb8"
                11 -> "0f8b6eedac0128b2ed3b5709662b496665f4b94994ea722011bcb05854dba1a1"
                12 -> "4957751df3ad5a6954cfd868ed8f1e3a13bf2fcd15601b55c807134644e94574"
                13 -> "85026e0729d8bbf1bccc6269f9cf7ab9772b90ad5753ac29b6fa6ea96c9f977a"
                14 -> "0337a08271785f216907d68a5b6da8d8bcb39bd10cec37dd9f84db85cc80509f"
                15 -> "3d9ab0dd2e243c00f37ee0441fd1cb9846dcf74a9c896d37582107c8fe4e4a03"
                16 -> "7197a39376918d849008c03c3e5fa205c5399d749f160d2c2c537c229c852cd1"
                17 -> "0656ab3f363fc9ff34b6d5253151e7afae74ffceed7c01763d6ef09bdfc6c7e6"
                18 -> "6ce1d5a5c8c86c76fba8e2f91d51e9bc64d236058a1bc5dbeafbffb73bcbd6e0"
                19 -> "bfdc237e067ce80b93351469888bc2d2c8e255d5dc53a5d4505ce086fe01aa7b"
                20 -> "1ff00acf4d101b7d3a85ccbbbb832bf4a412e63b48c8877b1ee88c9f6840548b"
                21 -> "7608fa0fa18cdf9a3fc377c32849d300f060b8c31acdf78a6bbd1c4cc77628fa"
                22 -> "ab439837c2e5d357fc8704c8650499f1e45892880a72e20cf9d5e1bd67887e36"
                23 -> "c1958009c7d582dd3c95d7827787e463bc33ffb9e605b3a44b7a53d1e28df198"
                24 -> "52a74ae3a18de3335d4dd38c5e3d492ef5e90f99d6a18b308a55dc49c65b2da4"
                25 -> "2605f3ee718aef90f2569a596b000f7ae64572697bc99a440437ab0d9fb890ba"
                26 -> "eb25709fe1f996997985d8335012b85238395bde49e0e74d8b2f4fab38312c8e"
                27 -> "80e8316f0af99bb5d5466022fcc3467ac1faf6760a22f5192b956c095f702859"
                28 -> "a9d5eaa6f5b73f27bb4b1f623a149293e9b10a132cea57f3d23021160e86ebb3"
                29 -> "0c050a0a00dea283e931b42bf81a5ebd13b1da8a005b3d574586541e7d6080dc"
                30 -> "e8d8dbe881ffc5e474f557d70030f2519ea1e587bb6e94bce806906da0b430c9"
                31 -> "2215209153b33ad01deb80c1bdbb6bbeb873d227fcf4d306d1294da1eb0cb812"
                32 -> "bc9b945d20c41c760f74e355728463cc4f12894512a024554363801d7fe791e5"
                33 -> "0d0e355a48580a61511cf2a770f88c3902b7198273dc3c1540e60c25577add85"
                34 -> "b8ceef780f64d1f1ae5eb0b603833aa6865861702d0bdd72ac5f01fa4cd6b5e5"
                // b also returns 35 when nothing matches, so this entry shares its number with the
                // not-found result.
                35 -> "0"
                else -> throw NullPointerException()
            }
        }

        /**
         * Only 1 to 4 are defined, and both 1 and 4 give -1. Any other input throws
         * NullPointerException.
         */
        @JvmStatic
        fun c(t: Int): Int {
            return when (t) {
                1 -> -1
                2 -> 6
                3 -> 10
                4 -> -1
                else -> throw NullPointerException()
            }
        }

        /**
         * Draws an absolute line to (startX, startY) and a relative vertical step of endY, then
         * closes back to the subpath start. The returned list holds every node in the builder,
         * including those added earlier. For example, g(b, 4, 4, 2) ends at y 6 before closing.
         */
        @JvmStatic
        fun g(pathBuilder: PathBuilder, startX: Float, startY: Float, endY: Float): List<PathNode> {
            pathBuilder.lineTo(startX, startY)
            pathBuilder.verticalLineToRelative(endY)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        /**
         * The match is exact and case-sensitive, so "auto" throws. AUTO, TEXT, BYTE and NUMERIC
         * map to 1 to 4. A null name throws NullPointerException; any other name throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun s(name: String?): Int {
            if (name == null) {
                throw NullPointerException("Name is null")
            }
            return if (name.equals("AUTO")) {
                1
            } else if (name.equals("TEXT")) {
                2
            } else {
                if (name.equals("BYTE")) {
                    3
                } else if (name.equals("NUMERIC")) {
                    4
                } else {
                    throw IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction." + name)
                }
            }
        }

        /**
         * This matches g except that endY is an absolute y. With the same arguments, m(b, 4, 4, 2)
         * ends at y 2 instead of 6.
         */
        @JvmStatic
        fun m(pathBuilder: PathBuilder, startX: Float, startY: Float, endY: Float): List<PathNode> {
            pathBuilder.lineTo(startX, startY)
            pathBuilder.verticalLineTo(endY)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        /**
         * Starts a fresh builder with a single relative line. For example, e(1, 1, 2, 3) moves to
         * (1,1) and draws to (3,4).
         */
        @JvmStatic
        fun e(startX: Float, startY: Float, dx: Float, dy: Float): PathBuilder {
            val pathBuilder = PathBuilder()
            pathBuilder.moveTo(startX, startY)
            pathBuilder.lineToRelative(dx, dy)
            return pathBuilder
        }

        /**
         * Appends segments without closing or returning. startX is used as an absolute y, and
         * startY as a horizontal offset. From (0,0), p(b, 5, 2, 1, 1) reaches (0,5), then (2,5),
         * then (3,6).
         */
        @JvmStatic
        fun p(pathBuilder: PathBuilder, startX: Float, startY: Float, endY: Float, s4: Float) {
            pathBuilder.verticalLineTo(startX)
            pathBuilder.horizontalLineToRelative(startY)
            pathBuilder.lineToRelative(endY, s4)
        }

        /**
         * The Long is reinterpreted bit for bit as a ULong to form a Compose Color. The color's
         * text and then the suffix are appended, and a null suffix appends "null".
         */
        @JvmStatic
        fun h(color: Long, sb: StringBuilder, suffix: String?) {
            sb.append(Color(color.toULong()).toString())
            sb.append(suffix)
        }

        /**
         * The text sent is the error message followed directly by action, with no separator. A
         * null part renders as "null". That text is passed to config's b together with sessionId.
         */
        @JvmStatic
        fun j(tag: String, message: String?, error: Exception, action: String?, config: e5_2, sessionId: String) {
            config.b(sessionId, "${error.message}$action")
        }

        /**
         * Appends a four-step staircase. From (0,0), i(b, 3, 2, 1, 4) reaches (0,3), (2,3), (2,4)
         * and then (6,4).
         */
        @JvmStatic
        fun i(pathBuilder: PathBuilder, startX: Float, startY: Float, endY: Float, s4: Float) {
            pathBuilder.verticalLineTo(startX)
            pathBuilder.horizontalLineToRelative(startY)
            pathBuilder.verticalLineToRelative(endY)
            pathBuilder.horizontalLineToRelative(s4)
        }

        /**
         * The first vertical step is relative, but the last one is absolute. From (0,0), n(b, 2,
         * 1, 1, 0) reaches (0,2), (1,3) and then (1,0).
         */
        @JvmStatic
        fun n(pathBuilder: PathBuilder, startX: Float, startY: Float, endY: Float, s4: Float) {
            pathBuilder.verticalLineToRelative(startX)
            pathBuilder.lineToRelative(startY, endY)
            pathBuilder.verticalLineTo(s4)
        }

        /**
         * message comes first and detail is appended after it, so a null detail leaves a trailing
         * "null".
         */
        @JvmStatic
        fun k(detail: String?, message: String, tag: String?) {
            zzff.zzf(tag, message + detail)
        }

        /**
         * Moves vertically to absolute y startX, draws to (startY, endY), and closes. It then
         * returns all nodes accumulated in the builder.
         */
        @JvmStatic
        fun o(pathBuilder: PathBuilder, startX: Float, startY: Float, endY: Float): List<PathNode> {
            pathBuilder.verticalLineTo(startX)
            pathBuilder.lineTo(startY, endY)
            pathBuilder.close()
            return pathBuilder.nodes
        }

        // Unknown values map to the literal text "null".
        @JvmStatic
        fun r(i: Int): String {
            // 1 to 4 map to HIDDEN, SYMBOLS_SHIFTED, EMOJI and OTHER. Input 3 fails the first two
            // checks and the i != 3 test, so it reaches the final return.
            if (i == 1) {
                return "HIDDEN"
            }
            if (i == 2) {
                return "SYMBOLS_SHIFTED"
            }
            if (i != 3) {
                return if (i == 4) "OTHER" else "null"
            }
            return "EMOJI"
        }

        /**
         * This covers the same 1 to 35 range as d and likewise throws NullPointerException outside
         * it. Entry 35 is UNRECOGNIZABLE.
         */
        @JvmStatic
        fun q(t: Int): String {
            return when (t) {
                1 -> "ENABLE_RAW_PROP_FULL"
                2 -> "ALLOW_NON_ORGANIC_OVERRIDE_PROP"
                3 -> "ENABLE_RAW_DATA_PROP"
                4 -> "USE_HTTP_PROP"
                5 -> "MEDIATED_VIA_PROP"
                6 -> "API_PARAMS"
                7 -> "KEEP_DEPENDENCIES_PROP"
                8 -> "OVERRIDE_IMAGE_LOAD"
                9 -> "FEATURE_FORCE_CLICK_ON_APP"
                10 -> "HOST_NAME"
                11 -> "SET_GUEH"
                12 -> "USE_ONLINE_TEMPLATE"
                13 -> "ENABLE_HORIZONTAL_SCROLL_PROP"
                14 -> "INIT_ACTIONS"
                15 -> "UNIFIED_ID"
                16 -> "EVENTS_MANAGER_ENABLE"
                17 -> "EVENTS_MANAGER_MAX_QUEUE_SIZE"
                18 -> "HIDE_SCROLLING_BARS"
                19 -> "ALLOW_FILE_ACCESS"
                20 -> "DISABLE_LOCATION_COLLECTION"
                21 -> "CCPA_DNS"
                22 -> "KEEP_VIEW_ID"
                23 -> "SET_FETCH_POLICY"
                24 -> "DETAILED_ERROR_CODES"
                25 -> "AUTO_COLLAPSE_ON_ERROR"
                26 -> "VISIBLE_CHECK_HIDDEN_WIDGET"
                27 -> "ENABLE_OMSDK"
                28 -> "ENABLE_STORIES"
                29 -> "DISABLE_ANR_HANDLER"
                30 -> "ALLOW_AUDIENCE_EXCHANGE_CLICK_OVERRIDE"
                31 -> "SHOW_HOME_PAGE_DEBUG_UI"
                32 -> "DISABLE_WIDGET_HEIGHT_LIMITATION"
                33 -> "PBLOB"
                34 -> "DARK_MODE"
                35 -> "UNRECOGNIZABLE"
                else -> throw NullPointerException()
            }
        }

        /**
         * Ends four groups in a fixed order: replaceable, node, replaceable, replaceable. The
         * caller must have opened matching groups in the reverse order, because Composer requires
         * balanced start and end calls. Only after closing them does it report whether tracing is
         * active.
         */
        @JvmStatic
        fun l(composer: Composer): Boolean {
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return isTraceInProgress()
        }
    }

    /**
     * The ID3 frame predicate forwards the version and the four identifier bytes unchanged.
     */
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return Mp3Extractor.b(majorVersion, id0, id1, id2, id3)
    }

    /**
     * A null context passes through the cast, but a non-null object that is not a Context throws
     * ClassCastException.
     */
    override fun extract(context: Any?): String? {
        return FirebaseCommonRegistrar.d(context as Context?)
    }

    /**
     * Forwards the Bundle to the g_2 creator without inspecting it.
     */
    override fun fromBundle_2(bundle: Bundle): g_2 {
        return am_2.a(bundle)
    }

    /**
     * Rebuilds a MediaItem local configuration from the Bundle through its static helper.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return MediaItem.LocalConfiguration.a(bundle)
    }

    /**
     * Both dimensions are forwarded as given, and a null result is passed back to the caller.
     */
    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? {
        return DebugViewProvider.a(width, height)
    }

    /**
     * The easing value v is forwarded unchanged to Transition.g.
     */
    override fun getInterpolation(v: Float): Float {
        return Transition.g(v)
    }

    /**
     * Acting as a color-space DoubleFunction, it maps one double through ColorSpaces.a.
     */
    override fun invoke(x: Double): Double {
        return ColorSpaces.a(x)
    }
}
