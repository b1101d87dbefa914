package com.ralvolia.api.launcher.model.games

import java.io.Serializable

/**
 * Reply of `GET games/all`. Nothing reads its fields yet.
 */
class GamesDto : Serializable
