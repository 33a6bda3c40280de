package app.tvremote.upgrade

/** SlidePhotoUpdater under the name SlidePhotoBooleanAction posts it by (mode 2: the banner cleared). */
typealias ViewModelProviderHolder = SlidePhotoUpdater
