package app.scanner.fragment

/** UI model for a [EpoxyRecyclerView] group in [ScannerCreateFragment]. */
data class BarcodeTypeGroup(
	/** Group title. */
	val title: String,
	/** Group options. */
	val options: List<BarcodeTypeOption>
)
