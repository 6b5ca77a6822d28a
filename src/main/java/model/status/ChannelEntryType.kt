/*
 * Plain enum of six channel entry kinds, with no fields or methods.
 */
package model.status

enum class ChannelEntryType {
    PROFILE,
    CONSULTATION,
    INTERESTED_ITEM,
    INFO_SETTING,
    CONCERN_SURVEY,
    CHANNEL_TALK
}
