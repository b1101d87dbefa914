package app.images

/** One picture of the photo gallery widget, the model its entry row is bound to. */
interface ImageModel
