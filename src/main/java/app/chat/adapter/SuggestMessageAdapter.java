/*
 * Shows suggested message strings in a RecyclerView and reports which one the user taps.
 * onCreateViewHolder inflates a data-bound row, and onBindViewHolder puts the string at that
 * position into the binding. Each holder's click handler reads the same messages list to pass the
 * tapped string to the listener given to setListener. The messages list alone drives the item
 * count, the binding and the click lookup, so after changing it the caller must notify the adapter
 * the usual RecyclerView way.
 */
package app.chat.adapter;

import app.resources2.LayoutRes;
import app.state.snapshot.SuggestMessageListener;
import app.ui.binding3.TextValueBinding;
import app.ui.view.ViewExtensionsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class SuggestMessageAdapter extends RecyclerView.Adapter {

   /**
    * Backing list for the rows; items are cast to String both on bind and on click, so it must
    * hold only strings.
    */
   public final ArrayList messages;
   /**
    * Stays null until setListener is called; taps before that are ignored.
    */
   public SuggestMessageListener listener;


   public SuggestMessageAdapter() {
      this.messages = new ArrayList();
   }

   public final void setListener(SuggestMessageListener listener) {
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.messages.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      MessageViewHolder messageHolder = (MessageViewHolder)holder;
      Intrinsics.checkNotNullParameter(messageHolder, "holder");
      // The position indexes straight into messages, so the list must still match the size last
      // reported by getItemCount.
      String message = (String)this.messages.get(position);
      Intrinsics.checkNotNullParameter(message, "message");
      messageHolder.binding.setMessage(message);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // attachToParent is false because RecyclerView adds the row view itself.
      TextValueBinding binding = (TextValueBinding)DataBindingUtil.inflate(inflater, LayoutRes.item_suggest_message, parent, false, null);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      return new MessageViewHolder(binding);
   }

   public final class MessageViewHolder extends RecyclerView.ViewHolder {

      public final TextValueBinding binding;


      public MessageViewHolder(TextValueBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         // The click handler is attached once per holder, not on each bind, so it finds the
         // current position when the tap happens instead of keeping one.
         ViewExtensionsKt.setDebouncedClickListener(binding.getRoot(), (Function1)(new Function1() {
            @Override
            public Object invoke(Object clicked) {
               View view = (View)clicked;
               Intrinsics.checkNotNullParameter(view, "it");
               SuggestMessageListener currentListener = SuggestMessageAdapter.this.listener;
               if(currentListener != null) {
                  // NO_POSITION means the holder is not tied to an adapter item right now, for
                  // example while it is being removed; the tap is dropped instead of indexing with
                  // -1.
                  int position = MessageViewHolder.this.getBindingAdapterPosition();
                  if(position != RecyclerView.NO_POSITION) {
                     currentListener.invoke((String)SuggestMessageAdapter.this.messages.get(position));
                  }
               }
               return Unit.INSTANCE;
            }
         }));
      }
   }
}
