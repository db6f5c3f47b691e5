/*
 * Holds one shared MessageEncoder for MessageX5; its static initializer passes FieldSpecs.create a
 * nested expression built from Protobuf.class and the tag numbers 1 and 2.
 */
package vision.internal;

import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.MessageEncoder;
import fields.FieldSpecs;

public final class ProtoEncoderX5 implements MessageEncoder {
    /**
     * The class has no instance fields, so one object serves every caller.
     */
    public static final ProtoEncoderX5 INSTANCE = new ProtoEncoderX5();

    static {
        // ProtobufTag(1) is innermost and 2 is applied one level further out, each level paired
        // with Protobuf.class.
        Class<Protobuf> tag1Type = Protobuf.class;
        FieldSpecs.create(cd_2.b(Protobuf.class, androidx.car.app.s_2.d(cd_2.b(tag1Type, new ProtobufTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be a MessageX5 and output an EncoderContext; other types fail the cast with
        // ClassCastException.
        MessageX5 message = (MessageX5) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }
}
