package app.models

import org.linphone.core.EventLog

/** One entry of a chat room's history: its kind, what it shows (a ChatMessageData for a message) and its id in the list. */
class ChatItem(val type: EventLog.Type, val data: Any, val itemId: Long)
