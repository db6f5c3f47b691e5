/*
 * Holds one shared MessageEncoder for MessageY5, whose static initializer passes FieldSpecs.create
 * a nested expression built from Protobuf.class and the tag numbers 1 to 3.
 */
package vision.internal;

import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.MessageEncoder;
import fields.FieldSpecs;

public final class ProtoEncoderY5 implements MessageEncoder {
    /**
     * The class has no instance fields, so one object serves every caller.
     */
    public static final ProtoEncoderY5 INSTANCE = new ProtoEncoderY5();

    static {
        // Both locals hold the same Protobuf.class; ProtobufTag(1) is innermost, then 2 and 3 each
        // wrap one more level outward.
        Class<Protobuf> tag1Type = Protobuf.class;
        Class<Protobuf> tag2Type = Protobuf.class;
        FieldSpecs.create(cd_2.b(Protobuf.class,
                androidx.car.app.s_2.d(cd_2.b(tag2Type, androidx.car.app.s_2.d(cd_2.b(tag1Type, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be a MessageY5 and output an EncoderContext; other types fail the cast with
        // ClassCastException.
        MessageY5 message = (MessageY5) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }
}
