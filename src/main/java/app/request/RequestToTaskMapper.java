/*
 * Turns a Request into a Task built from the app container's context, its Registry service and the
 * request path. When the request has a JSON payload, it first initialises Telemetry and registers
 * the default formats with it.
 */
package app.request;

import android.content.Context;

import ab.FormatKey;
import bb.Formats;
import ui.Mapper;
import db.Telemetry;
import qh.AppContainer;
import qh.Registry;

import java.util.ArrayList;

public final class RequestToTaskMapper extends Mapper {
  @Override
  public final Object map(Object paramObject) {
    // Any input that is not a Request fails here with ClassCastException.
    Request request = (Request)paramObject;
    Object defaultTag = Task.defaultTag;
    AppContainer appContainer = AppContainer.getInstance();
    Context context = AppContainer.getInstance().getContext();
    ArrayList<JsonPayload> arrayList = new ArrayList<>();
    if (request.hasJsonPayload()) {
      JsonPayload jsonPayload = new JsonPayload();
      Formats defaultFormats = Formats.DEFAULT;
      // Telemetry.init has to run before Telemetry.get() is used in the next line.
      Telemetry.init(context);
      Telemetry.get().register(defaultFormats);
      Formats.SUPPORTED.contains(new FormatKey("json"));
      arrayList.add(jsonPayload);
    } 
    String str = request.getPath();
    Context context1 = appContainer.getContext();
    Registry registry = appContainer.getService(Registry.class);
    return new Task(context1, registry, str);
  }

  /**
   * Passes the int straight through to the Mapper constructor.
   */
  public RequestToTaskMapper(int paramInt) {
    super(paramInt);
  }
}
