/*
 * Runs the coroutine body of a chat image upload. It records a loading state for the image path,
 * builds an image-type ChatMessage with the view model's room and sender, and sends it inside
 * private ReceiveMessageData. An exception from these steps is caught and becomes an error state
 * with the same timestamp and the upload name. create copies the captured view model, path and
 * name into a fresh instance that also holds the coroutine scope.
 */
package chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.chat.model.ChatState;

import net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel;
import net.zallerel.driver.base.entity.chat.model.ChatMessage;
import net.zallerel.driver.base.entity.chat.model.ReceiveMessageData;

@DebugMetadata(c = "net.zallerel.driver.app.ui.chat.view.chat_screen.ChatViewModel$uploadImage$1$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class UploadImageContinuation extends SuspendLambda implements Function2 {
    public final ChatViewModel viewModel;
    public final String imagePath;
    public final String uploadName;
    // Set by create to the scope value passed in; each started run reads it back as a
    // CoroutineScope.
    public Object scope;

    public UploadImageContinuation(ChatViewModel chatViewModel, String imagePath, String uploadName, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatViewModel;
        this.imagePath = imagePath;
        this.uploadName = uploadName;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each start builds a new instance through create, so runs do not share a scope, and the
        // body is resumed with Unit.
        return ((UploadImageContinuation) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UploadImageContinuation continuation = new UploadImageContinuation(this.viewModel, this.imagePath, this.uploadName, completion);
        // The scope is attached after construction because the constructor takes only the captured
        // values and the completion.
        continuation.scope = value;
        return continuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        UploadImageContinuation uploadImageContinuation = this;
        ChatViewModel chatViewModel = uploadImageContinuation.viewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // state is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) uploadImageContinuation.scope;
        // One timestamp goes into the loading state, the message and the error state, so all three
        // carry the same value.
        long currentTimeMillis = System.currentTimeMillis();
        String imagePath = uploadImageContinuation.imagePath;
        try {
            chatViewModel.connectionState.k(new ChatState.Loading(new Long(currentTimeMillis), imagePath, 5));
            long longValue = new Long(currentTimeMillis).longValue();
            String roomId = chatViewModel.roomId;
            String senderName = chatViewModel.senderName;
            ChatMessage chatMessage = new ChatMessage(null, null, senderName, null, "image", Long.valueOf(longValue), null, imagePath, null, roomId, null, null, null, null, null, null, null, 130379, null);
            // The message travels inside a ReceiveMessageData of type "private" built from the
            // message only.
            chatViewModel.sendData(new ReceiveMessageData(null, null, "private", null, chatMessage, null, null, 107, null));
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Exceptions from building or sending the message do not escape; they are stored in
            // result as a failure value instead.
            result = ResultKt.createFailure(throwable);
        }
        // a failed send reports an error state for the upload
        if (al.p_2.a(result) != null) {
            // The error state carries uploadName in the place where the loading state carried
            // imagePath.
            chatViewModel.connectionState.k(new ChatState.Error(new Long(currentTimeMillis), uploadImageContinuation.uploadName, 5));
        }
        return Unit.INSTANCE;
    }
}
