package com.ralvolia.api.news.model

import java.io.Serializable

/**
 * Reply of `GET trends`. Nothing reads its fields yet.
 */
class TrendingNewsResponse : Serializable
