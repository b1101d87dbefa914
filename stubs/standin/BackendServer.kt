package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Path
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Stand-in for the app's own backends (not part of the app; for runs and tests): one small HTTP server
 * on a free port of localhost that answers the paths and fields the app's clients read, from the JSON
 * files in stubs/standin/data, doing each request's work (query match, nearest place, units, paging,
 * exclusion, time stamps relative to now). [start] sets the property that [BackendRedirect] reads, so
 * the app's requests come here as /<original host>/<original path>?<query>; [stop] clears it.
 *
 * Hosts: location.apps.example, weather.apps.example, news.apps.example, launcher.apps.example
 * (potd, games), api.service.example (offers), api.example (wallpapers), content.example (quick links,
 * sponsored), content.acme.example (article content), suggestqueries.google.com (suggest),
 * trends.google.com (trends RSS), customer-key.siteplug.com (site suggestions); the images the data names
 * (images.apps.example, the news sites' images/): a plain picture of one colour per path, of the width the
 * name gives (_1280, _640, _150) or 640 px, as .jpg or .png. Other paths: 404.
 */
class BackendServer private constructor(private val server: HttpServer, private val data: Path, private val executor: ExecutorService) {

    /** http://localhost:PORT */
    val url: String = "http://localhost:${server.address.port}"

    private val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val files = HashMap<String, JsonObject>()
    private val resultIds = AtomicInteger()

    fun stop() {
        if (System.getProperty(BackendRedirect.PROPERTY) == url) System.clearProperty(BackendRedirect.PROPERTY)
        server.stop(0)
        executor.shutdown()
    }

    private class Request(val path: String, val query: Map<String, String>) {
        fun text(name: String): String? = query[name]
        fun int(name: String): Int? = query[name]?.toIntOrNull()
        fun double(name: String): Double? = query[name]?.toDoubleOrNull()
    }

    private class Reply(val status: Int, val type: String, val bytes: ByteArray) {
        constructor(status: Int, type: String, body: String) : this(status, type, body.toByteArray())
    }

    private fun handle(exchange: HttpExchange) {
        val reply = runCatching {
            val segments = exchange.requestURI.rawPath.removePrefix("/").split("/", limit = 2)
            val request = Request("/" + segments.getOrElse(1) { "" }, parseQuery(exchange.requestURI.rawQuery))
            route(segments[0], request)
        }.getOrElse { Reply(500, JSON, gson.toJson(obj("error" to it.toString()))) } ?: Reply(404, JSON, "{\"error\":\"not found\"}")
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(host: String, r: Request): Reply? = when (host) {
        "location.apps.example" -> location(r.path.removePrefix("/api/v1/"), r)
        "weather.apps.example" -> weather(r.path.removePrefix("/api/v1/"), r)
        "news.apps.example" -> news(r.path.removePrefix("/api/v1/news/"), r)
        "launcher.apps.example" -> launcher(r.path.removePrefix("/api/v1/"), r)
        "api.service.example" -> offers(r.path.removePrefix("/api/v1/"), r)
        "api.example" -> wallpapers(r.path.removePrefix("/api/v1/wallpapers/"), r)
        "content.example" -> content(r.path.removePrefix("/api/"), r)
        "content.acme.example" -> articleContent(r.path.removePrefix("/api/").removePrefix("/"))
        "suggestqueries.google.com" -> if (r.path == "/complete/search") suggest(r) else null
        "trends.google.com" -> if (r.path == "/trends/trendingsearches/daily/rss") trends(r) else null
        "customer-key.siteplug.com" -> if (r.path == "/sssapi") sitePlug(r) else null
        "images.apps.example" -> image(host + r.path)
        else -> if (host.endsWith(".news.example") && r.path.startsWith("/images/")) image(host + r.path) else null
    }

    // ---- location ----

    private fun locations(): List<JsonObject> = file("locations").array("locations")

    private fun location(path: String, r: Request): Reply? = when (path) {
        "autocomplete" -> {
            val prefix = r.text("prefix").orEmpty().lowercase()
            json(locations()
                .filter { it.str("name").lowercase().startsWith(prefix) || it.str("asciiName").lowercase().startsWith(prefix) }
                .sortedByDescending { it.num("popSize").toLong() }
                .take(r.int("limit") ?: 10))
        }
        "geocode" -> json(nearest(locations(), r.double("latitude"), r.double("longitude")).take(3))
        "iplocate" -> {
            val id = file("locations").get("ipDefault").asInt
            val place = locations().first { it.num("id").toInt() == id }
            json(obj(*listOf("id", "name", "countryCode", "countryName", "postcode", "timezone", "latitude", "longitude")
                .map { it to place.get(it) }.toTypedArray()))
        }
        else -> null
    }

    private fun nearest(places: List<JsonObject>, lat: Double?, lon: Double?): List<JsonObject> {
        require(lat != null && lon != null) { "latitude and longitude are required" }
        return places.sortedBy { distanceKm(lat, lon, it.num("latitude").toDouble(), it.num("longitude").toDouble()) }
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val rad = PI / 180
        val a = sin((lat2 - lat1) * rad / 2).let { it * it } +
            cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).let { it * it }
        return 2 * 6371 * asin(sqrt(a))
    }

    // ---- weather (data in metric units) ----

    private inner class Place(val location: JsonObject, val weather: JsonObject, units: String?) {
        val zone: ZoneId = ZoneId.of(location.str("timezone"))
        val now: ZonedDateTime = ZonedDateTime.now(zone)
        val today: LocalDate = now.toLocalDate()
        val daily: List<JsonObject> = weather.array("daily")
        private val unit = (units ?: "STANDARD").uppercase(Locale.ROOT)

        fun temp(celsius: Double): Double = round2(when (unit) {
            "METRIC" -> celsius
            "IMPERIAL" -> celsius * 9 / 5 + 32
            else -> celsius + 273.15
        })

        fun speed(metresPerSecond: Double): Double = round2(if (unit == "IMPERIAL") metresPerSecond * 2.23694 else metresPerSecond)

        fun epoch(date: LocalDate, time: LocalTime): Long = date.atTime(time).atZone(zone).toEpochSecond()
        /**
         * Every day gets the same local clock times from the data file's sunrise and sunset,
         * shifted only by date. OpenWeatherMap gives each day its own times. So isDay and the day
         * or night icon letter follow that one fixed pair of times for all 48 hours and 8 days.
         */
        fun sunrise(day: Int): Long = epoch(today.plusDays(day.toLong()), LocalTime.parse(weather.str("sunrise")))
        fun sunset(day: Int): Long = epoch(today.plusDays(day.toLong()), LocalTime.parse(weather.str("sunset")))
        fun isDay(epochSecond: Long): Boolean {
            val day = ChronoUnit.DAYS.between(today, Instant.ofEpochSecond(epochSecond).atZone(zone).toLocalDate()).toInt()
            return epochSecond in sunrise(day) until sunset(day)
        }

        /** The weather list of an OpenWeatherMap condition id, its icon for day or night. */
        fun conditions(id: Int, day: Boolean): JsonArray {
            // Condition names and descriptions come from the conditions file in a single language,
            // so any lang parameter has no effect here; OpenWeatherMap translates the description
            // into the requested language.
            val (main, description) = file("weather").getAsJsonObject("conditions").getAsJsonArray(id.toString()).map { it.asString }
            val icon = when {
                id in 200..299 -> "11"; id in 300..399 -> "09"; id == 511 || id in 600..699 -> "13"; id in 500..599 -> "10"
                id in 700..799 -> "50"; id == 800 -> "01"; id == 801 -> "02"; id == 802 -> "03"; else -> "04"
            } + if (day) "d" else "n"
            return JsonArray().apply { add(obj("id" to id, "main" to main, "description" to description, "icon" to icon)) }
        }

        /** An hour's temperature between its day's low (about 3:00) and high (about 15:00). */
        fun hourTemp(time: ZonedDateTime): Double {
            val day = daily[ChronoUnit.DAYS.between(today, time.toLocalDate()).toInt().coerceIn(0, daily.size - 1)]
            val curve = (1 - cos(2 * PI * (time.hour - 3) / 24)) / 2
            return day.num("min").toDouble() + (day.num("max").toDouble() - day.num("min").toDouble()) * curve
        }
    }

    private fun place(r: Request, units: String? = r.text("units")): Place {
        val weather = file("weather").getAsJsonObject("weather")
        val location = nearest(locations().filter { weather.has(it.num("id").toString()) }, r.double("lat"), r.double("lon")).first()
        return Place(location, weather.getAsJsonObject(location.num("id").toString()), units)
    }

    private fun weather(path: String, r: Request): Reply? = when (path) {
        "onecall" -> json(oneCall(place(r), r.text("exclude").orEmpty().split(",").map { it.trim() }.toSet()))
        "weather" -> json(current(place(r)))
        "weather/group" -> {
            // The id list that OpenWeatherMap's group call takes is never read. Every place that
            // has an entry in the weather data is returned, in the order of the locations file,
            // each in the form that current builds.
            val weather = file("weather").getAsJsonObject("weather")
            json(locations().filter { weather.has(it.num("id").toString()) }
                .map { current(Place(it, weather.getAsJsonObject(it.num("id").toString()), r.text("units"))) })
        }
        "air_pollution" -> {
            val p = place(r)
            val air = p.weather.getAsJsonObject("air").deepCopy()
            val aqi = air.remove("aqi")
            json(obj("coord" to obj("lon" to p.location.get("longitude"), "lat" to p.location.get("latitude")),
                "list" to listOf(obj("dt" to p.now.toEpochSecond(), "main" to obj("aqi" to aqi), "components" to air))))
        }
        "geo/reverse" -> json(nearest(locations(), r.double("lat"), r.double("lon")).take(3).map {
            obj("name" to it.str("name"), "lat" to it.get("latitude"), "lon" to it.get("longitude"),
                "country" to it.str("countryCode"), "state" to it.str("area1Name"))
        })
        else -> null
    }

    private fun oneCall(p: Place, exclude: Set<String>): JsonObject {
        val c = p.weather.getAsJsonObject("current")
        val nowSecond = p.now.toEpochSecond()
        val rain1h = c.get("rain_1h")?.asDouble
        val reply = obj("lat" to p.location.get("latitude"), "lon" to p.location.get("longitude"),
            "timezone" to p.location.str("timezone"), "timezone_offset" to p.now.offset.totalSeconds)
        if ("current" !in exclude) reply.add("current", obj(
            "dt" to nowSecond, "sunrise" to p.sunrise(0), "sunset" to p.sunset(0),
            "temp" to p.temp(c.num("temp").toDouble()), "feels_like" to p.temp(c.num("feels_like").toDouble()),
            "pressure" to c.get("pressure"), "humidity" to c.get("humidity"), "clouds" to c.get("clouds"),
            "visibility" to c.get("visibility"), "wind_speed" to p.speed(c.num("wind_speed").toDouble()),
            "wind_deg" to c.get("wind_deg"), "wind_gust" to p.speed(c.num("wind_gust").toDouble()),
            "weather" to p.conditions(c.num("id").toInt(), p.isDay(nowSecond)),
            "rain" to rain1h?.let { obj("1h" to it) }))
        // OpenWeatherMap forecasts precipitation minute by minute. Here all 60 entries repeat the
        // current rain_1h value from the data, or 0.0 when it is absent, starting at the current
        // minute.
        if ("minutely" !in exclude) {
            val start = p.now.truncatedTo(ChronoUnit.MINUTES).toEpochSecond()
            reply.add("minutely", toJson((0 until 60).map { obj("dt" to start + it * 60, "precipitation" to (rain1h ?: 0.0)) }))
        }
        // Each hour carries only dt, temp, pop, weather and rain, fewer fields than
        // OpenWeatherMap's hourly entries. Temperature follows hourTemp's curve between the day's
        // min and max. Pop and condition are the containing day's, and rain appears only when that
        // pop is 0.5 or more. In that case its value is the pop itself, so an hour in a day with
        // pop 0.8 reports 0.8 there.
        if ("hourly" !in exclude) {
            val start = p.now.truncatedTo(ChronoUnit.HOURS)
            reply.add("hourly", toJson((0 until 48).map { i ->
                val time = start.plusHours(i.toLong())
                val day = p.daily[ChronoUnit.DAYS.between(p.today, time.toLocalDate()).toInt().coerceIn(0, p.daily.size - 1)]
                val pop = day.num("pop").toDouble()
                obj("dt" to time.toEpochSecond(), "temp" to p.temp(p.hourTemp(time)), "pop" to pop,
                    "weather" to p.conditions(day.num("id").toInt(), p.isDay(time.toEpochSecond())),
                    "rain" to if (pop >= 0.5) obj("1h" to round2(pop)) else null)
            }))
        }
        if ("daily" !in exclude) reply.add("daily", toJson(p.daily.mapIndexed { i, day ->
            val min = day.num("min").toDouble()
            val max = day.num("max").toDouble()
            // The day temperature is the curve value at 13:00, which also serves as
            // feels_like.day. The temp object has only day, min and max, unlike OpenWeatherMap's,
            // which also has morning, evening and night values. The condition icon is always the
            // day variant.
            val dayTemp = p.temp(p.hourTemp(p.today.plusDays(i.toLong()).atTime(13, 0).atZone(p.zone)))
            obj("dt" to p.epoch(p.today.plusDays(i.toLong()), LocalTime.NOON), "sunrise" to p.sunrise(i), "sunset" to p.sunset(i),
                "temp" to obj("day" to dayTemp, "min" to p.temp(min), "max" to p.temp(max)),
                "feels_like" to obj("day" to dayTemp), "weather" to p.conditions(day.num("id").toInt(), true),
                "pop" to day.get("pop"))
        }))
        // Always an empty list here, whereas OpenWeatherMap fills alerts with the active warnings
        // for the place.
        if ("alerts" !in exclude) reply.add("alerts", JsonArray())
        return reply
    }

    private fun current(p: Place): JsonObject {
        val c = p.weather.getAsJsonObject("current")
        val today = p.daily.first()
        return obj("coord" to obj("lon" to p.location.get("longitude"), "lat" to p.location.get("latitude")),
            "weather" to p.conditions(c.num("id").toInt(), p.isDay(p.now.toEpochSecond())), "base" to "stations",
            "main" to obj("temp" to p.temp(c.num("temp").toDouble()), "feels_like" to p.temp(c.num("feels_like").toDouble()),
                "temp_min" to p.temp(today.num("min").toDouble()), "temp_max" to p.temp(today.num("max").toDouble()),
                "pressure" to c.get("pressure"), "humidity" to c.get("humidity")),
            "visibility" to c.get("visibility"),
            "wind" to obj("speed" to p.speed(c.num("wind_speed").toDouble()), "deg" to c.get("wind_deg"),
                "gust" to p.speed(c.num("wind_gust").toDouble())),
            "clouds" to obj("all" to c.get("clouds")), "rain" to c.get("rain_1h")?.let { obj("1h" to it) },
            "dt" to p.now.toEpochSecond(), "sys" to obj("country" to p.location.str("countryCode"), "sunrise" to p.sunrise(0), "sunset" to p.sunset(0)),
            "timezone" to p.now.offset.totalSeconds, "id" to p.location.get("id"), "name" to p.location.str("name"), "cod" to 200)
    }

    // ---- news ----

    private fun news(path: String, r: Request): Reply? {
        val news = file("news")
        val categories = news.array("categories")
        val sources = news.array("sources")
        val articles = news.array("articles")
        fun category(id: Number) = categories.first { it.num("id").toInt() == id.toInt() }
        fun source(s: JsonObject) = s.deepCopy().apply {
            addProperty("num_articles", articles.count { it.num("source").toInt() == s.num("id").toInt() })
            val newest = articles.filter { it.num("source").toInt() == s.num("id").toInt() }.minOfOrNull { it.num("minutes_ago").toLong() }
            addProperty("last_updated", System.currentTimeMillis() - (newest ?: 0) * 60_000)
            add("category", category(s.num("category")))
        }
        fun article(a: JsonObject): JsonObject {
            val s = sources.first { it.num("id").toInt() == a.num("source").toInt() }
            return obj("id" to a.get("id"), "title" to a.str("title"), "summary" to a.str("summary"),
                "page_url" to s.str("main_url") + "articles/" + a.num("id"), "image_url" to s.str("main_url") + "images/" + a.num("id") + ".jpg",
                "author" to a.str("author"), "publisher" to s.str("title"), "publisher_url" to s.str("main_url"),
                "publish_date" to System.currentTimeMillis() - a.num("minutes_ago").toLong() * 60_000,
                "source" to source(s), "category" to category(a.num("category")))
        }
        fun page(list: List<JsonObject>) = json(window(list.sortedBy { it.num("minutes_ago").toLong() },
            ((r.int("page") ?: 1) - 1) * (r.int("per_page") ?: 20) + 1, r.int("per_page") ?: 20).map(::article))
        fun containsAll(a: JsonObject, words: List<String>) = words.all { w -> (a.str("title") + " " + a.str("summary")).contains(w, ignoreCase = true) }
        return when (path) {
            "source" -> sources.firstOrNull { it.num("id").toInt() == r.int("id") }?.let { json(source(it)) }
            "source/all" -> json(sources.map(::source))
            "category/all" -> json(categories)
            "category" -> categories.firstOrNull { it.num("id").toInt() == r.int("id") || it.str("label") == r.text("label") }?.let(::json)
            "article" -> articles.firstOrNull { it.num("id").toInt() == r.int("id") }?.let { json(article(it)) }
            "article/" -> page(articles.filter { a ->
                (r.int("source_id")?.let { a.num("source").toInt() == it } ?: true) &&
                    (r.int("category_id")?.let { a.num("category").toInt() == it } ?: true) &&
                    (r.text("category_label")?.let { category(a.num("category")).str("label") == it } ?: true)
            })
            "search/term" -> page(articles.filter { containsAll(it, r.text("query").orEmpty().split(" ").filter(String::isNotBlank)) })
            "search/local" -> page(articles.filter { a ->
                listOfNotNull(r.text("locality"), r.text("admin_area")).any { it.isNotBlank() && containsAll(a, listOf(it)) }
            })
            else -> null
        }
    }

    // ---- launcher api ----

    private fun launcher(path: String, r: Request): Reply? = when (path) {
        "potd/list" -> {
            val format = DateTimeFormatter.BASIC_ISO_DATE
            val today = LocalDate.now()
            json(file("launcher").array("photosOfTheDay").take(r.int("num") ?: 1).mapIndexed { i, photo ->
                photo.deepCopy().apply {
                    addProperty("startDate", today.minusDays(i.toLong()).format(format))
                    addProperty("endDate", today.minusDays(i - 1L).format(format))
                }
            })
        }
        "games/all" -> {
            val lang = r.text("lang")?.takeIf { it in setOf("en", "de", "fr", "es") } ?: "en"
            json(obj("games" to file("launcher").array("games").map {
                obj("code" to it.str("code"), "name" to it.getAsJsonObject("name").get(lang), "categories" to it.getAsJsonObject("categories").get(lang))
            }))
        }
        else -> null
    }

    // ---- offers (CPA) ----

    private fun offers(path: String, r: Request): Reply? {
        val data = file("offers")
        val all = data.array("offers").map { offer ->
            offer.deepCopy().apply {
                remove("features")
                addProperty("link", if (offer.str("target") == "app") "https://api.service.example/api/v1/offers/content/${offer.num("id")}"
                    else "market://details?id=${offer.str("appId")}")
            }
        }
        fun response(list: List<JsonObject>, startFrom: Int, size: Int): Reply {
            val start = startFrom.coerceAtLeast(1)
            val page = window(list, start, size)
            return json(obj("resultId" to (r.text("resultId")?.takeIf { it.isNotEmpty() } ?: "offers-${resultIds.incrementAndGet()}"),
                "startResult" to (if (page.isEmpty()) 0 else start), "endResult" to (if (page.isEmpty()) 0 else start + page.size - 1),
                "totalResults" to list.size, "validFor" to data.get("validFor"), "offers" to page))
        }
        return when {
            path == "categories" -> json(data.array("categories"))
            path == "offers" -> response(all, 1, r.int("n") ?: 10)
            path == "offers/drawer" -> response(all.sortedByDescending { it.num("ratingsCount").toInt() }, 1, r.int("n") ?: 10)
            path.startsWith("offers/content/") -> {
                val id = path.removePrefix("offers/content/").toIntOrNull()
                val offer = all.firstOrNull { it.num("id").toInt() == id } ?: return null
                val features = data.array("offers").first { it.num("id").toInt() == id }.getAsJsonArray("features")
                val entities = listOf(obj("type" to "h1", "content" to offer.str("appName")),
                    obj("type" to "img", "content" to offer.str("featuredImage").ifEmpty { offer.str("icon") }),
                    obj("type" to "p", "content" to offer.str("appDescription")),
                    obj("type" to "ul", "content" to "", "listContent" to features))
                json(obj("resultId" to "content-$id", "validFor" to data.get("validFor"), "content" to offer.deepCopy().apply {
                    addProperty("postUrl", "https://api.service.example/offers/${offer.str("appId")}")
                    add("entities", toJson(entities))
                }))
            }
            path.startsWith("offers/") -> {
                val list = if (path == "offers/market") all.filter { o -> o.getAsJsonArray("categories").any { it.asInt == r.int("categoryId") } } else emptyList()
                response(list, r.int("startFrom") ?: 1, data.get("pageSize").asInt)
            }
            else -> null
        }
    }

    // ---- wallpapers ----

    private fun wallpapers(path: String, r: Request): Reply? {
        val data = file("wallpapers")
        if (path == "category/list") return json(data.getAsJsonArray("categories"))
        if (!path.startsWith("category/")) return null
        val category = URLDecoder.decode(path.removePrefix("category/"), "UTF-8")
        val hits = data.array("wallpapers").filter { it.str("category").equals(category, ignoreCase = true) }.map {
            val id = it.num("id")
            val base = "https://images.apps.example/wallpapers/$id"
            obj("id" to id, "largeImageURL" to "${base}_1280.jpg", "webformatURL" to "${base}_640.jpg", "previewURL" to "${base}_150.jpg",
                "pageURL" to "https://images.apps.example/photos/$id/", "tags" to it.str("tags"), "user" to it.str("user"),
                "userImageURL" to "https://images.apps.example/users/${it.str("user")}.png", "user_id" to it.str("user").hashCode().toString(),
                "views" to it.get("views"), "downloads" to it.get("downloads"), "likes" to it.get("likes"), "comments" to it.get("comments"))
        }
        val perPage = data.get("perPage").asInt
        return json(obj("total" to hits.size, "totalHits" to hits.size,
            "hits" to window(hits, ((r.int("page") ?: 1) - 1) * perPage + 1, perPage)))
    }

    // ---- content / search ----

    private fun content(path: String, r: Request): Reply? {
        val data = file("content")
        return when (path) {
            "v2/quicklink" -> json(obj("error" to 0, "errormsg" to "",
                "data" to data.array("quickLinks").sortedBy { it.str("rank").toInt() }.take(r.int("n") ?: 10)))
            "v1/sponsored/search", "v1/sponsored/targeted" -> {
                val topic = r.text("topic")
                val list = data.array("articles").filter { a -> topic == null || a.getAsJsonArray("topics").any { it.asString == topic } }
                val start = (r.int("startFrom") ?: 1).coerceAtLeast(1)
                val page = window(list, start, data.get("pageSize").asInt).mapIndexed { i, a ->
                    obj("uid" to a.str("uid"), "affiliate" to a.str("affiliate"), "headline" to a.str("headline"),
                        "description" to a.str("description"), "link" to "https://content.acme.example/articles/${a.str("uid")}",
                        "icon" to "https://images.apps.example/content/${a.str("affiliate")}.png",
                        "image" to "https://images.apps.example/content/${a.str("uid")}.jpg",
                        "image_scaled" to "https://images.apps.example/content/${a.str("uid")}_small.jpg",
                        "target" to "app", "slot" to start + i, "cpc" to a.get("cpc"), "isAd" to a.get("isAd"))
                }
                json(obj("resultId" to (r.text("resultId")?.takeIf { it.isNotEmpty() } ?: "content-${resultIds.incrementAndGet()}"),
                    "startResult" to (if (page.isEmpty()) 0 else start), "endResult" to (if (page.isEmpty()) 0 else start + page.size - 1),
                    "totalResults" to list.size, "articles" to page))
            }
            else -> null
        }
    }

    /** An article by /api/<affiliate>/<uid>, or by its link /articles/<uid>. */
    private fun articleContent(path: String): Reply? {
        val (affiliate, uid) = path.split("/").takeIf { it.size == 2 } ?: return null
        val a = file("content").array("articles")
            .firstOrNull { it.str("uid") == uid && (it.str("affiliate") == affiliate || affiliate == "articles") } ?: return null
        val entities = a.getAsJsonArray("body").map { it.asJsonArray }.map {
            val type = it[0].asString
            val text = it[1].asString
            if (type == "ul") obj("type" to "ul", "content" to "", "listContent" to listOf(text)) else obj("type" to type, "content" to text)
        }
        return json(obj("content" to obj("title" to a.str("headline"), "description" to a.str("description"),
            "featuredImage" to "https://images.apps.example/content/$uid.jpg", "featuredImageAttribution" to a.str("affiliate"),
            "permalink" to "https://content.acme.example/articles/$uid",
            "publishDate" to LocalDate.now().minusDays(a.num("daysAgo").toLong()).toString(), "entities" to entities)))
    }

    private fun suggest(r: Request): Reply {
        val q = r.text("q").orEmpty()
        val data = file("suggest")
        val phrases = data.getAsJsonArray("phrases").map { it.asString }
        val found = if (q.isBlank()) emptyList() else (phrases.filter { it.startsWith(q, ignoreCase = true) } +
            phrases.filter { p -> p.split(" ").drop(1).any { it.startsWith(q.trim(), ignoreCase = true) } }).distinct()
        return json(JsonArray().apply { add(q); add(toJson(found.take(data.get("max").asInt))) })
    }

    private fun trends(r: Request): Reply {
        val data = file("trends")
        val geo = r.text("geo")?.uppercase(Locale.ROOT)?.takeIf { data.getAsJsonObject("trends").has(it) } ?: data.str("defaultGeo")
        val items = data.getAsJsonObject("trends").getAsJsonArray(geo).map { it.asJsonObject }.joinToString("") {
            val published = DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneId.of("UTC")).minusHours(it.num("hoursAgo").toLong()))
            "<item><title>${xml(it.str("title"))}</title><description>${xml(it.str("description"))}</description>" +
                "<link>https://trends.google.com/trends/explore?q=${URLEncoder.encode(it.str("title"), "UTF-8")}&amp;geo=$geo</link>" +
                "<publishDate>$published</publishDate><ht:approxTraffic>${xml(it.str("traffic"))}</ht:approxTraffic>" +
                "<ht:picture>${xml(it.str("picture"))}</ht:picture><ht:pictureSource>${xml(it.str("pictureSource"))}</ht:pictureSource></item>"
        }
        return Reply(200, "application/rss+xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
            "<rss version=\"2.0\" xmlns:ht=\"https://trends.google.com/trends/trendingsearches/daily\"><channel>" +
            "<title>Daily Search Trends</title><description>Recent searches in $geo</description>$items</channel></rss>")
    }

    private fun sitePlug(r: Request): Reply {
        val kw = r.text("kw").orEmpty()
        val ads = file("siteplug").array("brands")
            .filter { kw.isNotBlank() && it.str("brand").startsWith(kw, ignoreCase = true) }
            .sortedByDescending { it.str("bid").toDouble() }
            .take(r.int("n") ?: 5)
            .map {
                obj("id" to it.get("id"), "brand" to it.str("brand"), "durl" to "https://www.${it.str("domain")}/",
                    "rurl" to "https://customer-key.siteplug.com/click?id=${it.num("id")}", "iurl" to "https://images.apps.example/brands/${it.num("id")}.png",
                    "impurl" to "https://customer-key.siteplug.com/imp?id=${it.num("id")}", "bid" to it.str("bid"), "currency" to "USD")
            }
        return json(obj("ads" to obj("ad" to ads)))
    }

    // ---- images ----

    private fun image(path: String): Reply? {
        val format = path.substringAfterLast('.', "").lowercase(Locale.ROOT).let { if (it == "jpeg") "jpg" else it }
        if (format != "jpg" && format != "png") return null
        val width = Regex("_(\\d+)\\.").find(path)?.groupValues?.get(1)?.toInt()?.coerceIn(16, 1920) ?: 640
        val height = width * 2 / 3
        val picture = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = picture.createGraphics()
        graphics.color = java.awt.Color(path.hashCode() and 0x7F7F7F or 0x404040)
        graphics.fillRect(0, 0, width, height)
        graphics.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(picture, if (format == "jpg") "jpeg" else "png", out)
        return Reply(200, if (format == "jpg") "image/jpeg" else "image/png", out.toByteArray())
    }

    // ---- helpers ----

    private fun file(name: String): JsonObject = synchronized(files) {
        files.getOrPut(name) { JsonParser.parseString(Files.readString(data.resolve("$name.json"))).asJsonObject }
    }

    /** The items start..start+size-1 of [list], counting from 1. */
    private fun <T> window(list: List<T>, start: Int, size: Int): List<T> =
        list.drop((start - 1).coerceAtLeast(0)).take(size.coerceAtLeast(0))

    private fun json(value: Any?): Reply = Reply(200, JSON, gson.toJson(toJson(value)))

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull.INSTANCE
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Iterable<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
        else -> error("not JSON: $value")
    }

    private fun obj(vararg fields: Pair<String, Any?>): JsonObject =
        JsonObject().apply { fields.forEach { (name, value) -> if (value != null) add(name, toJson(value)) } }

    private fun JsonObject.array(name: String): List<JsonObject> = getAsJsonArray(name).map { it.asJsonObject }
    private fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject.num(name: String): Number = get(name).asNumber

    private fun round2(value: Double): Double = (value * 100).roundToLong() / 100.0

    private fun xml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    private fun parseQuery(raw: String?): Map<String, String> {
        val query = LinkedHashMap<String, String>()
        raw?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val (name, value) = it.split("=", limit = 2).let { p -> p[0] to p.getOrElse(1) { "" } }
            query.putIfAbsent(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"))
        }
        return query
    }

    companion object {
        private const val JSON = "application/json; charset=UTF-8"

        /**
         * Starts a server on a free port of localhost, serving the data files of [dataDir] (by default
         * stubs/standin/data, found from the working directory upwards, or the property
         * standin.data), and points the app's requests at it.
         */
        @JvmStatic
        @JvmOverloads
        fun start(dataDir: Path = findDataDir()): BackendServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("localhost"), 0), 0)
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "standin-backend").apply { isDaemon = true } }
            val backend = BackendServer(http, dataDir, executor)
            http.createContext("/") { backend.handle(it) }
            http.executor = executor
            http.start()
            System.setProperty(BackendRedirect.PROPERTY, backend.url)
            return backend
        }

        private fun findDataDir(): Path {
            System.getProperty("standin.data")?.let { return Path.of(it) }
            var dir: Path? = Path.of(System.getProperty("user.dir")).toAbsolutePath()
            while (dir != null) {
                val data = dir.resolve("stubs/standin/data")
                if (Files.isDirectory(data)) return data
                dir = dir.parent
            }
            error("stubs/standin/data not found above ${System.getProperty("user.dir")}")
        }
    }
}
