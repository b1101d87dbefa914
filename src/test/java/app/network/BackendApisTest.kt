/*
 * Calls each backend API through Retrofit or the API object's own factory, all on one OkHttp
 * client with the BackendRedirect interceptor, and checks the parsed bodies. Suspend calls run
 * inside runBlocking. Calls that return a Response are unwrapped with body(), the wallpaper API
 * returns models directly, and the suggestion and trends services return Calls that are run with
 * execute().
 */
package app.network

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.search.SuggestionService
import app.search.TrendsService
import com.google.gson.Gson
import com.ralvolia.api.launcher.LauncherApis
import com.ralvolia.api.location.LocationApis
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.weather.WeatherApis
import com.ralvolia.api.weather.model.Units
import easy.launcher.cpa.data.api.dto.CpaOfferContentResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import remote.ApiService
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import standin.BackendRedirect
import testutil.StandInBackend
import wallpaper.network.WallpaperCategoryApi

/**
 * The app's backend APIs, with their real base URLs, parsed through Retrofit/OkHttp against the
 * stand-in server (reached through the BackendRedirect switch).
 */
@RunWith(AndroidJUnit4::class)
class BackendApisTest {

    companion object {
        /**
         * A single client is shared by every API, so the interceptor applies to all requests,
         * including the raw offer-content fetch in the last test.
         */
        private val client = OkHttpClient.Builder().addInterceptor(BackendRedirect).build()

        /**
         * JUnit needs a ClassRule to be a public static field, which JvmField inside the companion
         * provides.
         */
        @ClassRule @JvmField val backend = StandInBackend()

        /**
         * Builds a Retrofit service for baseUrl on the shared client; the converter defaults to
         * Gson, and the trends test passes a non-strict XML converter instead.
         */
        fun <T> api(baseUrl: String, service: Class<T>, converter: Converter.Factory = GsonConverterFactory.create()): T =
            Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(converter).build().create(service)
    }

    @Test
    fun locationSearchMatchesThePrefixByPopulationAndGeocodeFindsTheNearestPlace() = runBlocking {
        val api = LocationApis.getInstance("https://location.apps.example/api/v1/", client)

        assertEquals(listOf("San Antonio", "San Diego"), api.getAutocomplete("san", 2).body()!!.map { it.name })
        assertEquals("Washington", api.getGeocode(38.9, -77.0).body()!!.first().name)
        assertEquals("America/New_York", api.getIpLocation().body()!!.timezone)
    }

    @Test
    fun oneCallComesForTheNearestPlaceInTheAskedUnitsWithoutExcludedSections() = runBlocking {
        val api = WeatherApis.getInstance("https://weather.apps.example/api/v1/", client)
        val metric = api.getOneCall(51.5, -0.1, Units.METRIC, "en", "").body()!!
        // Asks for imperial units and excludes the minutely and alerts sections; the trailing
        // comma is part of the exclude string that is sent.
        val imperial = api.getOneCall(51.5, -0.1, Units.IMPERIAL, "en", "minutely,alerts,").body()!!

        assertEquals(51.5085, metric.lat!!, 1e-6)
        // Same place in both units, so the imperial temperature must equal the converted metric
        // one, within 0.01; for example, 15 * 9 / 5 + 32 = 59.
        assertEquals(metric.current!!.temp!! * 9 / 5 + 32, imperial.current!!.temp!!, 0.01)
        assertEquals(listOf(60, 48, 8), listOf(metric.minutely.size, metric.hourly.size, metric.daily.size))
        assertEquals(emptyList<Any>(), imperial.minutely)
        // Daily dt values are seconds, so their difference divided by 3600 gives hours, expected
        // to be 24 within one hour.
        assertEquals(24.0, (metric.daily[1].dt!! - metric.daily[0].dt!!) / 3600.0, 1.0)
        assertEquals("London", api.getReverseGeocode(51.5, -0.1).body()!!.first().name)
        assertEquals(2, api.getAirPollution(51.5, -0.1).body()!!.list!!.first().main!!.aqi)
    }

    @Test
    fun newsPagesACategoryNewestFirstAndSearchMatchesTheTerm() = runBlocking {
        val api = NewsApis.getInstance("https://news.apps.example/api/v1/news/", client)
        val first = api.getCategoryArticles("top-stories", 2, 1).body()!!
        val second = api.getCategoryArticles("top-stories", 2, 2).body()!!

        // With a page size of 2, page 1 gives two ids and page 2 gives one, joined in request
        // order.
        assertEquals(listOf(9012, 9001, 9002), (first + second).map { it.id })
        assertEquals(4, first[0].source!!.numArticles)
        assertEquals(listOf(9002), api.searchNewsArticles("heavy rain", 10, 1).body()!!.map { it.id })
    }

    @Test
    fun wallpapersComeByCategoryPageAfterPage() = runBlocking {
        val api = api("https://api.example/api/v1/wallpapers/", WallpaperCategoryApi::class.java)
        val first = api.getWallpapersInCategory("nature", 1)
        val second = api.getWallpapersInCategory("nature", 2)

        assertEquals(listOf("Nature", "Animals", "City", "Space"), api.getCategories())
        assertEquals(12, first.totalHits)
        assertEquals(listOf(8, 4), listOf(first.wallpapers.size, second.wallpapers.size))
        // No shared ids means page 2 does not repeat page 1, and 8 + 4 matches the 12 total hits.
        assertTrue(first.wallpapers.map { it.id }.intersect(second.wallpapers.map { it.id }.toSet()).isEmpty())
    }

    @Test
    fun suggestionsTrendsAndPhotosOfTheDayAnswerTheQuery() = runBlocking {
        val suggest = api("https://suggestqueries.google.com/", SuggestionService::class.java)
        // The body is read as a raw string; element 1 of the top-level JSON array holds the
        // suggestion list.
        val suggestions = JSONArray(suggest.fetchSuggestions("wea").execute().body()!!.string()).getJSONArray(1)
        val trends = api("https://trends.google.com/", TrendsService::class.java, SimpleXmlConverterFactory.createNonStrict())
        val items = trends.fetchTrends("GB").execute().body()!!.channel.items
        val photos = api("https://launcher.apps.example/api/v1/", LauncherApis::class.java).getPhotosOfTheDay(3).body()!!

        assertEquals("weather today", suggestions.getString(0))
        assertEquals(listOf("London marathon", "Bank holiday weather"), items.map { it.title })
        assertEquals("100K+", items[0].approxTraffic)
        assertEquals(3, photos.size)
        // The start date is compared with today's date in BASIC_ISO_DATE form, yyyyMMdd.
        assertEquals(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE), photos[0].startDate)
    }

    @Test
    fun offersOfACategoryArePagedUnderOneResultIdAndAnOfferLinksToItsContent() = runBlocking {
        val api = api("https://api.service.example/", ApiService::class.java)
        val game = api.getCategories().body()!!.first { it.name == "Game" }
        val first = api.getOffers("market", game.id.toInt(), 1, null).body()!!
        // The second page starts after the first page's endResult (5 + 1 = 6) and passes the same
        // resultId, keeping both requests in one result set.
        val second = api.getOffers("market", game.id.toInt(), first.endResult + 1, first.resultId).body()!!

        assertEquals(listOf(1, 5, 8), listOf(first.startResult, first.endResult, first.totalResults))
        assertTrue(first.hasMoreResults)
        assertFalse(second.hasMoreResults)
        assertEquals(first.resultId, second.resultId)
        assertTrue((first.offers + second.offers).all { it.appCategory == "Game" })
        val link = first.offers.first { it.target == "app" }.link
        // The offer link is fetched with the shared client, and its JSON is parsed by Gson into
        // the content response.
        val content = client.newCall(Request.Builder().url(link).build()).execute().body!!.string()
        assertEquals("h1", Gson().fromJson(content, CpaOfferContentResponse::class.java).content.entities[0].type)
    }
}
