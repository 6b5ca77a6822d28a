package logging

abstract class Logger2 constructor(
    var level: Level
){
    /**
     * Enum comparison uses declaration order. A message passes when its level is at or above the
     * configured level, e.g. INFO passes under DEBUG but not under ERROR.
     */
    private fun isLoggable(lvl: Level): Boolean=level<= lvl
    private fun log(lvl: Level, msg: String) {
        if (isLoggable(lvl)) {
            write(lvl, msg)
        }
    }

    abstract fun write(level: Level, message: String)

    fun debug(msg: String) = log(Level.DEBUG, msg)
    fun error(msg: String) = log(Level.ERROR, msg)
    fun info(msg: String) = log(Level.INFO, msg)

    /**
     * Logging이 가능한 레벨인가? eg [logger.isEnabled(Level.DEBUG)]
     */
    fun isEnabled(lvl: Level): Boolean = level <= lvl
}
