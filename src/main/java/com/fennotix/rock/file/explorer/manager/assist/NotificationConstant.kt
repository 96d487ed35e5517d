/*
 * Holds the string channel IDs, the user-visible channel names and the integer notification IDs
 * that the app uses for its notification channels and notifications.
 */
package com.fennotix.rock.file.explorer.manager.assist

object NotificationConstant {
    // Notification Channel Id
    const val CHANNEL_ID_CLEANER_SERVICE = "Cleaning your Phone"
    /**
     * Most feature channels reuse their notification ID as a string: clean junk uses channel "111"
     * and notification 111, and battery protection pairs channel "110" with
     * NOTIFICATION_ID_CHARGING_PROTECTOR.
     */
    const val CHANNEL_ID_CLEAN_JUNK = "111"
    const val CHANNEL_ID_ANTIVIRUS = "113"
    const val CHANNEL_ID_COOL_CPU = "114"
    const val CHANNEL_ID_BATTERY_PROTECTED = "110"

    // Notification Channel Name
    const val CHANNEL_NAME_CLEANER_SERVICE = "The Cleaner of your Phone"
    const val CHANNEL_NAME_CLEAN_JUNK = "Clean junk"
    const val CHANNEL_NAME_ANTIVIRUS = "Antivirus"
    const val CHANNEL_NAME_COOL_CPU = "Cool CPU"
    const val CHANNEL_NAME_BATTERY_PROTECTOR = "Protect battery"

    // Notification Id
    const val NOTIFICATION_ID_CLEANER_SERVICE = 1002
    const val NOTIFICATION_ID_CLEAN_JUNK = 111
    const val NOTIFICATION_ID_BOOST_PHONE = 112
    const val NOTIFICATION_ID_ANTIVIRUS = 113
    const val NOTIFICATION_ID_COOL_CPU = 114
    const val NOTIFICATION_ID_CHARGING_PROTECTOR = 110



    // AppLocker Service
    const val CHANNEL_NAME_APP_LOCKER_SERVICE = "The Keeper and Locker"
    const val CHANNEL_DESCRIPTION_APP_LOCKER_SERVICE = "File Explorer protecting your apps"
    const val NOTIFICATION_ID_PERMANENT_GUARDIAN = 1
    const val NOTIFICATION_ID_APP_LOCKER_SERVICE = 1001
    const val CHANNEL_ID_BOOST_PHONE = "112"
    const val CHANNEL_ID_APP_LOCKER_SERVICE = "Guardian of Your Phone"
    const val CHANNEL_NAME_BOOST_PHONE = "Boost phone"

}
