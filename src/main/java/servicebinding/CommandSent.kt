package servicebinding

/** Emitted to bound clients when AppService stops on a StopCommand. */
object CommandSent
