package app.ui.apps

/** The name AppsFragmentLambda gives AppsUpdateTask, the Apps tab's Runnable (same shape). */
typealias AppsFragmentRunnable = AppsUpdateTask
