package easy.launcher.settings

import com.google.gson.reflect.TypeToken

// Gson type for the current temperature's Long/Int pair
class TemperatureTypeToken : TypeToken<Pair<Long, Int>>()
