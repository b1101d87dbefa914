package app.network

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

/**
 * Retrieves the device's current public IP address.
 */
object PublicIpFetcher {
    /**
     * Fetch the public IP from Amazon's AWS checkip endpoint.
     *
     * @return The public IP address as a string, or empty string on failure.
     */
    @JvmStatic
    fun fetchPublicIp(): String = runCatching {
        // Blocking network call. Any failure, or an empty response with no line, yields an empty
        // string.
        val stream = URL("https://checkip.amazonaws.com/").openStream()
        // Closing the reader also closes the underlying URL stream.
        BufferedReader(InputStreamReader(stream, Charsets.UTF_8)).use { reader ->
            reader.readLine()
        }
    }.getOrNull().orEmpty()
}
