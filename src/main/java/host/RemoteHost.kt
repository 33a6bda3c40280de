package host

/**
 * The activity that hosts the remote screens (MainActivity). Fragments and listeners keep it as
 * their host and cast it to MainActivity to send keys and open screens.
 */
interface RemoteHost
