package testutil

import com.squareup.picasso.PicassoProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import standin.BackendServer

/** The stand-in backend for a test class (a @ClassRule): started before its tests, stopped after. */
class StandInBackend : ExternalResource() {
    private lateinit var server: BackendServer

    override fun before() { server = BackendServer.start() }
    override fun after() = server.stop()
}

/** As Android does at process start: Picasso's context holder (a provider of its manifest) is created (a @Rule). */
class PicassoContext : ExternalResource() {
    override fun before() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "easy.launcher.com.squareup.picasso")
    }
}
