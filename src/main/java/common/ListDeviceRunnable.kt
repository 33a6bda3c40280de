package common

/** The name ListDeviceActivity gives its deferred list updates. */
typealias ListDeviceRunnable = app.tvremote.upgrade.ListDeviceUpdateRunnable
