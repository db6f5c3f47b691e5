/*
 * Holds one shared MessageEncoder for MessageW4; its static initializer passes FieldSpecs.create a
 * nested expression built from Protobuf.class and the tag numbers 1 and 2.
 */
package vision.internal;

import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.MessageEncoder;
import fields.FieldSpecs;

public final class ProtoEncoderW4 implements MessageEncoder {
    /**
     * The class has no instance fields, so this one object serves every caller.
     */
    public static final ProtoEncoderW4 INSTANCE = new ProtoEncoderW4();

    static {
        // Both occurrences refer to the same Protobuf.class; ProtobufTag(1) is innermost and 2 is
        // applied one level further out.
        Class<Protobuf> tag1Type = Protobuf.class;
        FieldSpecs.create(cd_2.b(Protobuf.class, androidx.car.app.s_2.d(cd_2.b(tag1Type, new ProtobufTag(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // Callers must pass a MessageW4 and an EncoderContext; any other types fail these casts
        // with ClassCastException.
        MessageW4 message = (MessageW4) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }
}
