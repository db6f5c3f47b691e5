/*
 * Declares typed extension fields that attach extra data to metadata messages: an int flags field
 * on the header, one annotation-value field on callables, and repeated annotation lists on
 * classes, constructors, packages, callables, types, type parameters, value parameters and type
 * aliases. Each extension pairs a containing message's default instance with a field number, a
 * field kind and a value class. registerAllExtensions adds every one of them to a registry in a
 * single call.
 */
package metadata;

import java.util.List;

import proto.ProtoAnnotation;
import proto.ProtoCallable;
import proto.ProtoClass;
import proto.ProtoConstructor;
import proto.ProtoHeader;
import proto.ProtoPackage;
import proto.ProtoType;
import proto.ProtoTypeAlias;
import proto.ProtoTypeParameter;
import proto.ProtoValueParameter;

import wire.ExtensionRegistry;
import wire.FieldKind;
import wire.MessageBase;

public final class MetadataExtensions {

    /**
     * Field 151 on the header, of kind INT32, with 0 passed as its default value.
     */
    public static final MessageBase.Extension<ProtoHeader, Integer> flagsExtension = MessageBase.newSingularExtension(ProtoHeader.DEFAULT_INSTANCE, 0, null, 151, FieldKind.INT32, Integer.class);

    /**
     * Most annotation lists use field number 150; field numbers only need to be distinct within
     * one containing message type.
     */
    public static final MessageBase.Extension<ProtoClass, List<ProtoAnnotation>> classAnnotation = MessageBase.newRepeatedExtension(ProtoClass.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);

    public static final MessageBase.Extension<ProtoConstructor, List<ProtoAnnotation>> constructorAnnotation = MessageBase.newRepeatedExtension(ProtoConstructor.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);

    public static final MessageBase.Extension<ProtoPackage, List<ProtoAnnotation>> packageAnnotation = MessageBase.newRepeatedExtension(ProtoPackage.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);

    public static final MessageBase.Extension<ProtoCallable, List<ProtoAnnotation>> functionAnnotation = MessageBase.newRepeatedExtension(ProtoCallable.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);

    /**
     * Shares ProtoCallable with functionAnnotation, so it uses its own number, 152, to keep the
     * two lists apart.
     */
    public static final MessageBase.Extension<ProtoCallable, List<ProtoAnnotation>> propertyAnnotation = MessageBase.newRepeatedExtension(ProtoCallable.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 152, FieldKind.MESSAGE, ProtoAnnotation.class);

    /**
     * Field 153 on ProtoCallable; 150, 151 and 152 are taken by the other callable extensions.
     */
    public static final MessageBase.Extension<ProtoCallable, List<ProtoAnnotation>> propertyGetterAnnotation = MessageBase.newRepeatedExtension(ProtoCallable.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 153, FieldKind.MESSAGE, ProtoAnnotation.class);

    /**
     * Assigned in the static block below; as a static final field without an initializer, it must
     * be set exactly once there.
     */
    public static final MessageBase.Extension<ProtoCallable, ProtoAnnotation.Argument.Value> annotationTarget;

    public static final MessageBase.Extension<ProtoType, List<ProtoAnnotation>> typeAnnotation = MessageBase.newRepeatedExtension(ProtoType.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);

    public static final MessageBase.Extension<ProtoTypeParameter, List<ProtoAnnotation>> typeParameterAnnotation = MessageBase.newRepeatedExtension(ProtoTypeParameter.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);

    public static final MessageBase.Extension<ProtoValueParameter, List<ProtoAnnotation>> valueParameterAnnotation = MessageBase.newRepeatedExtension(ProtoValueParameter.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);

    public static final MessageBase.Extension<ProtoTypeAlias, List<ProtoAnnotation>> typeAliasAnnotation;

    static {
        ProtoCallable callable = ProtoCallable.DEFAULT_INSTANCE;
        ProtoAnnotation.Argument.Value value = ProtoAnnotation.Argument.Value.DEFAULT_INSTANCE;
        // Field 151 on ProtoCallable, a singular message field that passes the value's default
        // instance in both of its default slots.
        annotationTarget = MessageBase.newSingularExtension(callable, value, value, 151, FieldKind.MESSAGE, ProtoAnnotation.Argument.Value.class);
        typeAliasAnnotation = MessageBase.newRepeatedExtension(ProtoTypeAlias.DEFAULT_INSTANCE, ProtoAnnotation.DEFAULT_INSTANCE, 150, FieldKind.MESSAGE, ProtoAnnotation.class);
    }

    /**
     * Adds each of the twelve extensions declared above exactly once, so a registry filled here
     * holds every field this class defines.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registry.add(flagsExtension);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(packageAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyGetterAnnotation);
        registry.add(annotationTarget);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
        registry.add(valueParameterAnnotation);
        registry.add(typeAliasAnnotation);
    }
}
