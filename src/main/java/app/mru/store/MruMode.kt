package app.mru.store

/**
 * What the workspace's recent-apps row shows; stored by name under "workspace_mru_mode".
 */
enum class MruMode {
    /** The row is hidden. */
    DISABLED,

    /** Latest launch first. */
    MOST_RECENTLY_USED,

    /** Most launches first. */
    MOST_RECENTLY_USED_AMOUNT,
}
