/*
 * Tells RecyclerView's DiffUtil which chat rows match and whether a matched row needs rebinding.
 * Message events are compared through their ChatMessageData, and every other event type through
 * the item's id.
 */
package app.chat.diff

import androidx.recyclerview.widget.DiffUtil
import app.models.ChatItem
import app.models.ChatMessageData
import org.linphone.core.EventLog

class ChatItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        if (oldItem.type == EventLog.Type.ConferenceChatMessage && newItem.type == EventLog.Type.ConferenceChatMessage) {
            val oldMessage = oldItem.data as ChatMessageData
            val newMessage = newItem.data as ChatMessageData
            val idSame = oldMessage.id == newMessage.id
            val timeSame = oldMessage.timestamp == newMessage.timestamp
            // Contents count as unchanged only when the new message's isEditable is true and both
            // id and timestamp match, so a message that is not editable is always reported changed
            // and rebound.
            val editStateIsTheSame = newMessage.isEditable.value == true && idSame && timeSame
            return editStateIsTheSame
        }
        // A message paired with a non-message gives false, while two non-message events always
        // count as unchanged.
        return oldItem.type != EventLog.Type.ConferenceChatMessage && newItem.type != EventLog.Type.ConferenceChatMessage
    }

    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
        // Messages count as the same item when id and direction match.
        if (oldItem.type == EventLog.Type.ConferenceChatMessage && newItem.type == EventLog.Type.ConferenceChatMessage) {
            val oldMessage = oldItem.data as ChatMessageData
            val newMessage = newItem.data as ChatMessageData
            val idIsTheSame = oldMessage.id == newMessage.id
            val directionIsTheSame = oldMessage.isRemote == newMessage.isRemote
            return idIsTheSame && directionIsTheSame
        }
        // Non-message events, or a message paired with another event type, match only by itemId.
        return oldItem.itemId == newItem.itemId
    }
}
