/*
 * Holds one shared MessageEncoder for MessageY4, whose static initializer passes FieldSpecs.create
 * a nested expression built from Protobuf.class and the tag numbers 1 through 5.
 */
package vision.internal;

import com.google.android.gms.internal.mlkit_vision_face_bundled.cd_2;

import java.io.IOException;

import encoding.EncoderContext;
import encoding.MessageEncoder;
import fields.FieldSpecs;

public final class ProtoEncoderY4 implements MessageEncoder {
    /**
     * The class has no instance fields, so this single object serves every caller.
     */
    public static final ProtoEncoderY4 INSTANCE = new ProtoEncoderY4();

    static {
        // Runs once, at class initialization. The four locals all hold the same Protobuf.class.
        // Nesting starts at ProtobufTag(1), and 2, 3, 4 and 5 each add one enclosing level.
        Class<Protobuf> tag1Type = Protobuf.class;
        Class<Protobuf> tag2Type = Protobuf.class;
        Class<Protobuf> tag3Type = Protobuf.class;
        Class<Protobuf> tag4Type = Protobuf.class;
        FieldSpecs.create(cd_2.b(Protobuf.class,
                androidx.car.app.s_2.d(cd_2.b(tag4Type,
                androidx.car.app.s_2.d(cd_2.b(tag3Type,
                androidx.car.app.s_2.d(cd_2.b(tag2Type, androidx.car.app.s_2.d(cd_2.b(tag1Type, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object output) throws IOException {
        // value must be a MessageY4 and output an EncoderContext; any other types fail these casts
        // with ClassCastException.
        MessageY4 message = (MessageY4) value;
        EncoderContext context = (EncoderContext) output;
        throw null;
    }
}
