/*
 * Runs the chat screen for one conversation. It reads the peer's details from the hosting
 * activity's intent, wires up the input, suggestion list, camera and call buttons, and drives
 * ChatViewModel's socket. setupViews reacts to the activity-wide language and internet state.
 * bindViews sets up the views and, when both the chat id and the receiver id are present, starts a
 * heartbeat watcher and connects. Typed text is matched against the view model's text list to show
 * or hide quick-message suggestions. onDestroyView stops typing, the heartbeat job and the socket
 * before the base class tears down the view.
 */
package net.zallerel.driver.app.ui.chat.view.chat_screen

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.ChatAdapter
import app.chat.adapter.SuggestMessageAdapter
import app.heartbeat.HeartbeatMonitor
import app.prefs2.AppPreferences
import app.ui.binding3.ChatLayoutBinding
import app.ui.view.setDebouncedClickListener
import app.ui4.collectInFragment
import extensions.nullIfBlank
import chat.ChatFragmentBase
import chat.ChatScrollListener
import chat.ConnectionStateCollector
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import callbacks.FragmentStateCallback
import net.zallerel.driver.app.R
import net.zallerel.driver.app.ui.chat.ChatActivity
import net.zallerel.driver.app.ui.chat.ChatShareViewModel

class ChatFragment : ChatFragmentBase<ChatLayoutBinding>() {
  override val layoutId: Int = R.layout.chat_fragment

  /**
   * Scoped to this fragment, so the socket state and heartbeat stored on it live only as long as
   * the fragment.
   */
  override val viewModel: ChatViewModel by viewModels()

  /**
   * Shared with the hosting activity, which is where the language and internet-connectivity
   * streams observed in setupViews come from.
   */
  private val chatShareViewModel: ChatShareViewModel by activityViewModels()


  val chatId: String by lazy {
    // Lazy, so it is read on first use, after injection has set authPrefs. A missing extra, or one
    // nullIfBlank maps to null, falls back to the stored user id.
    requireActivity().intent?.getStringExtra("MY_CHAT_ID")?.nullIfBlank() ?: authPrefs.userId
  }
  private val receiverId: String? by lazy {
    requireActivity().intent?.getStringExtra(ChatActivity.EXTRA_FROM_USER_ID)
  }
  private val headerTitle: String? by lazy {
    requireActivity().intent?.getStringExtra(ChatActivity.EXTRA_FROM_USER_NAME)
  }
  private val subtitle: String? by lazy {
    requireActivity().intent?.getStringExtra(ChatActivity.EXTRA_FROM_USER_VEHICLE_MODEL)
  }
  /**
   * The phone number the call button dials.
   */
  val extraValue: String? by lazy {
    requireActivity().intent?.getStringExtra(ChatActivity.EXTRA_FROM_USER_PHONE)
  }
  private val receiverName: String? by lazy {
    requireActivity().intent?.getStringExtra(ChatActivity.EXTRA_ORDER_ID)
  }
  private val chatAdapter by lazy { SuggestMessageAdapter() }
  @Inject
  lateinit var authPrefs: AppPreferences
  @Inject
  lateinit var chatAdapterFactory: ChatAdapter



  override fun setupViews() {
    chatShareViewModel.languageLive.observe(viewLifecycleOwner, Observer {
      it?.let { languageCode ->
        FragmentStateCallback(this, 3)(languageCode)
        binding?.let { ChatScreenObserver(this, viewModel, it).invoke(languageCode) }
      }
    })


    //Collect Chat socket Connection
    chatShareViewModel.internetConnectedSource.asFlow()
      .collectInFragment(viewLifecycleOwner) { connected ->

        if (connected) {
          // Returning here keeps a repeated "connected" value from opening a second connection on
          // top of a live one.
          if (viewModel.socketClient.value.isConnected) return@collectInFragment
          viewModel.connect()
        } else {
          // The socket is dropped as soon as the network goes away; the next true value reconnects
          // through the branch above.
          viewModel.socketClient.value.disconnect()
          // The lost connection is also told to the driver, in a popup that only its button closes.
          ConnectionStateCollector<Boolean>(this@ChatFragment, chatShareViewModel).emit(connected)
        }
      }


    //Collect States
    binding?.let { binding ->
      viewModel.errorMessage.observe(viewLifecycleOwner, Observer { message ->
        if (!message.isNullOrEmpty()) {
          // Null or empty messages are ignored, so clearing the error value never shows an empty
          // toast.
          Toast.makeText(binding.root.context, message, Toast.LENGTH_SHORT).show()
        }
      })
    }

  }

  override fun bindViews() {

    binding?.let { binding ->

      binding.suggestList.adapter = chatAdapter
      val layoutManager = LinearLayoutManager(requireContext())
      // Fills the message list from the bottom, so a short conversation sits next to the input
      // like a chat.
      layoutManager.stackFromEnd = true
      binding.messageList.layoutManager = layoutManager

      // Picking a suggestion replaces the input, puts the cursor after the last character and
      // hides the list.
      chatAdapter.setListener{
        binding.edtMessage.setText(it)
        binding.edtMessage.setSelection(it.length)
        binding.suggestList.isVisible = false
      }
      binding.ivBack.setDebouncedClickListener{
        requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      binding.icSend.setDebouncedClickListener{
        // The text is trimmed, so a blank input sends nothing but still scrolls to the bottom.
        val msg = binding.edtMessage.text?.toString()?.trim()
        if (!msg.isNullOrEmpty()) {
          // This only sets the list's visibility from whether any match exists; the adapter's
          // contents are left as the quick-message observer set them.
          if(msg.length >=4 && !binding.suggestList.isShown){
            val filtered = binding.edtMessage.text.toString().trim().lowercase().filter {
              it.isLetterOrDigit() || it.isWhitespace()
            }
            val suggestedData=viewModel.text.value
              .filter {
                it.replace(",", "")
                  .trim()
                  .lowercase()
                  .filter { ch -> ch.isLetterOrDigit() || ch.isWhitespace() }
                  .startsWith(filtered)
              }
            binding.suggestList.isVisible = suggestedData.isNotEmpty()
          }
          // Typing is turned off before sending, because the input is cleared right after.
          viewModel.setTyping(false)
          viewModel.sendMessage(
            text = msg
          )
          binding.edtMessage.text?.clear()
        }
        scrollToBottom()
      }
      binding.icCall.setDebouncedClickListener{
        val phone = extraValue
        if(!phone.isNullOrBlank()){
          startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        }
      }
      binding.edtMessage.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?){
          // An empty field hides suggestions and stops typing. Otherwise typing is on and
          // suggestions follow the rules below.
          if(binding.edtMessage.text.isNullOrEmpty()){
            binding.suggestList.isVisible = false
            viewModel.setTyping(false)
          }else{
            viewModel.setTyping(true)
            val input = s?.toString()?.trim().orEmpty()
            // Example: "Hi, ok!" becomes "hi ok", 5 characters, so matching goes ahead. The entry
            // "Hi, OK! see you" normalises to "hi ok see you", which starts with "hi ok", so the
            // list is shown.
            val filtered = input.lowercase().filter { it.isLetterOrDigit() || it.isWhitespace() }

            // Under 4 normalised characters, no suggestion is shown at all.
            if (filtered.length < 4) {
              binding.suggestList.isVisible = false
              return
            }
            val suggestedData= viewModel.text.value
              .filter {
                it.replace(",", "")
                  .trim()
                  .lowercase()
                  .filter { ch -> ch.isLetterOrDigit() || ch.isWhitespace() }
                  .startsWith(filtered)
              }
            binding.suggestList.isVisible = suggestedData.isNotEmpty()
          }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */ }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */ }
    })
      binding.btnClearText.setDebouncedClickListener{
        binding.edtMessage.text?.clear()
      }

      binding.messageList.addOnScrollListener(ChatScrollListener(this))
      binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          val layoutManager = recyclerView.layoutManager as LinearLayoutManager
          val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
          val totalCount = layoutManager.itemCount
          val threshold = 3
          // With 20 items, any last fully visible position of 17 or more loads more. It is held
          // back while an error is set, so a failing load is not retried on every scroll.
          if (lastVisible >= totalCount - threshold && viewModel.errorMessage.value == null) {
            viewModel.loadMore()
          }
        }
      })

      // Receives the image path that the camera screen posts back. A bundle without a path is
      // ignored; otherwise the path is sent as an image message.
      parentFragmentManager.setFragmentResultListener("IMAGE_PATH_KEY",this){ _, bundle ->
        val imagePath = bundle.getString("IMAGE_PATH_DATA") ?: return@setFragmentResultListener
        viewModel.sendMessage(
          image = imagePath
        )
      }

      binding.ivCamera.setDebouncedClickListener{
        // Without the camera permission, the tap only asks for it (request code 0); a later tap
        // opens the camera.
        if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
          // Create a NavOptions object
          val navOptions = NavOptions.Builder().setPopUpTo(R.id.cameraFragment, true).build()
          // Popping up to and including any existing camera entry keeps only one camera screen on
          // the back stack.
          findNavController().navigate(R.id.cameraFragment, null, navOptions)
        }else{
          requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
        }
      }
      binding.loadingShimmer.startShimmer()
      // The socket is only set up when both ids are known; otherwise the screen shows just its
      // header.
      if (!chatId.isBlank() && !receiverId.isNullOrBlank()) {
        viewModel.myId = chatId
        viewModel.roomId = receiverName
        viewModel.myName = receiverName
        // Watches the socket heartbeat for this chat session
        val scope = viewModel.viewModelScope
        val heartbeatMonitor = HeartbeatMonitor(scope)
        // The timeout reconnects only while the monitor is marked running, so a timeout that fires
        // after onDestroyView clears the flag does nothing.
        heartbeatMonitor.onTimeout = {
          if (heartbeatMonitor.isRunning) viewModel.connect()
        }
        heartbeatMonitor.isRunning = true
        // The job runs in viewModelScope, not the view's lifecycle, so onDestroyView must cancel
        // it explicitly.
        heartbeatMonitor.job = scope.launch { heartbeatMonitor.watch() }
        viewModel.heartbeatMonitor = heartbeatMonitor
        viewModel.connect()
      }
      binding.usernameText.text = headerTitle
      binding.deviceText.text = subtitle
    }
  }

  override fun onDestroyView() {
    viewModel.setTyping(false)
    // The job is cancelled first, then isRunning is cleared, so no pending timeout reconnects
    // during teardown.
    viewModel.heartbeatMonitor?.let { heartbeatMonitor ->
      heartbeatMonitor.job.cancel()
      heartbeatMonitor.isRunning = false
    }
    val socketClient = viewModel.socketClient.value
    socketClient.isConnected = false
    // Code 1000 is the WebSocket normal-closure status.
    socketClient.webSocket?.close(1000, "WebSocket closed by client")
    socketClient.scope.cancel()
    // The base class is called last, after all teardown that still uses the view model.
    super.onDestroyView()
  }

  fun scrollToBottom() {
    // Posting waits until the list has laid out its pending changes, so the scroll reaches the
    // newest item.
    binding?.messageList?.post {
      binding?.messageList?.let { recyclerView ->
        val lastItemCount = chatAdapter.itemCount-1
        recyclerView.setItemViewCacheSize(lastItemCount)
        recyclerView.adapter?.let { recyclerView.scrollToPosition(it.itemCount - 1) }
      }
    }
  }

  /** The screen's view model under the base class's name, typed for the Java callbacks. */
  override fun getViewModelOwner(): ChatViewModel = viewModel

  /** The quick-message suggestions (the observer ChatScreenObserver sets; its compiled form is case 3 of the R8 group
   * EventHandlerLambda, commented out there): a null list keeps the current ones, an empty one clears them. */
  @JvmField
  val quickMessagesObserver = Observer<List<String>?> { messages ->
    if (messages != null) {
      chatAdapter.messages.clear()
      chatAdapter.messages.addAll(messages)
      // The whole list is replaced, so every row is redrawn.
      chatAdapter.notifyDataSetChanged()
    }
  }
}
