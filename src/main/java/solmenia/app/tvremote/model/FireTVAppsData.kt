/*
 * Wraps the Fire TV app list as apps, a mutable ArrayList.
 */
package solmenia.app.tvremote.model

import java.util.ArrayList

class FireTVAppsData(val apps: ArrayList<FireTVApp>)
