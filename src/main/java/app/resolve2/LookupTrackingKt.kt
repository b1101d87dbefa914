package app.resolve2

import descriptors.ClassDescriptor
import descriptors.PackageOwner
import naming.Name
import tracking.LookupLocation
import tracking.LookupTracker

@Suppress("UNUSED_PARAMETER")
internal fun LookupTracker.recordPackageLookup(
	from: LookupLocation,
	scopeOwner: PackageOwner,
	name: Name,
) {
	// Nothing is recorded; the scope and the name are only turned into strings.
	scopeOwner.fqName.asString()
	name.asString()
}

/**
 * Records nothing; every parameter is ignored.
 */
@Suppress("UNUSED_PARAMETER")
internal fun LookupTracker.recordLookup(
	from: LookupLocation,
	scopeOwner: ClassDescriptor,
	name: Name
) {
}
