/*
 * Posts a frame's send result back to the chat screen. A failed send marks the payload unsent and
 * stores the error status text in its url. Translate frames go to translatedMessage, and plain
 * messages go to incomingMessage.
 */
package net.zallerel.driver.app.ui.chat.view.chat_screen

import net.zallerel.driver.base.entity.chat.model.ReceiveMessageData

class SendResultCallback(val data: ReceiveMessageData,val mModel:ChatViewModel) : Function1<Boolean, Unit> {

    override fun invoke(isSent: Boolean) {
        var finalmessage = if (isSent) data.payload else {
            data.payload?.sended = false
            data.payload?.url = mModel.errorStatusTexts.value?.get("chat_errorstatus_text")
            data.payload
        }
        when {
            data.name == "translate" -> mModel.translatedMessage.postValue(finalmessage)
            // A payload with no typing, seen or appType is a plain message; on success it carries
            // the sent status text.
            data.payload?.typing == null && data.payload?.seen == null && data.payload?.appType == null-> {
                if (isSent) finalmessage?.url =  mModel.errorStatusTexts.value?.get("chat_sentstatus_text")
                mModel.incomingMessage.postValue(finalmessage)
            }

        }

    }

}
