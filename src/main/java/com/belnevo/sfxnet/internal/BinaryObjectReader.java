/*
 * Reads a .NET binary record stream into an object graph. read consumes a fixed header, then reads
 * one-byte record kinds and dispatches each through readElementOfKind until the End code appears.
 * Kinds 4 and 5 are object records: readObjectRecord resolves the class from its name, creates an
 * instance through a parameterless constructor, and fills each member in stream order.
 * Primitive-like members are read inline by type code, and any other member recurses into
 * readElementOfKind. read, readIfNotEnd, readNext and readElementOfKind share the field result,
 * and read returns whatever it last held.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Performs basic .NET Binary deserialization.
 */
public class BinaryObjectReader {
  /**
   * Holds the most recently read element and is never reset, so a stream that starts with End
   * makes read return the value left by an earlier call, or null on the first call.
   */
  private com.belnevo.sfxnet.System.Object result = null;

  public BinaryObjectReader() {
  }

  public com.belnevo.sfxnet.System.Object read(
      BinaryReader reader) {
    // The header must be consumed before the first kind byte, and its boolean result is discarded
    // here.
    readHeader(reader);
    // If the very first kind byte is End, the loop never runs and result keeps its previous value.
    boolean continueReading = readIfNotEnd(reader.readUnsignedByte(), reader);
    while (continueReading) {
      continueReading = readNext(reader);
    }

    return result;
  }

  /**
   * Does the same as readNext, except that the kind byte is supplied by the caller.
   */
  private boolean readIfNotEnd(int uByte, BinaryReader reader) {
    if (uByte == BinaryElementType.BinaryElementCode.End) {
      return false;
    }
    result = readElementOfKind(uByte, reader);
    return true;
  }

  private boolean readNext(BinaryReader reader) {
    short kindCode = reader.readUnsignedByte();

    if (kindCode == BinaryElementType.BinaryElementCode.End) {
      return false;
    }

    result = readElementOfKind(kindCode, reader);
    return true;
  }

  @SuppressWarnings({"checkstyle:MagicNumber", "PMD.NPathComplexity"})
  public com.belnevo.sfxnet.System.Object readElementOfKind(
      int kindCode,
      BinaryReader reader) {
    // This check also covers the recursive calls from case 12 and from readMember, which pass a
    // freshly read byte.
    if (kindCode == BinaryElementType.BinaryElementCode.End) {
      return result;
    }

    switch (kindCode) {
      // Kind 4 passes runtimeType true and kind 5 passes false, so only kind 5 reads a library id
      // after the member types.
      case 4:
        result = readObjectRecord(reader, true, true);
        break;
      case 5:
        result = readObjectRecord(reader, false, true);
        break;
      case 11:
      case 6:
      case 9:
      case 8:
      case 1:
      case 7:
      case 2:
      case 3:
      case 13:
      case 16:
      case 15:
      case 17:
      case 14:
      case 10:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
        // These kinds read no further bytes and return the current result, so the next byte in the
        // stream is read as the next kind.
        break;
      case 12:
        // The assembly id and name are consumed, then the following byte is read as another
        // element, so consecutive 12 codes nest recursively.
        skipAssemblyName(reader);
        result = readElementOfKind(reader.readUnsignedByte(), reader);
        break;
      default:
        throw new BinaryFormatException("Unexpected binary element: "
            + kindCode);
    }
    return result;
  }

  /**
   * Consumes one byte and four 32-bit integers, 17 bytes in all; only the second integer is
   * compared with 2.
   */
  private boolean readHeader(BinaryReader reader) {
    reader.readUnsignedByte();
    reader.readInt32();
    int majorVersion = reader.readInt32();
    reader.readInt32();
    reader.readInt32();

    return majorVersion == 2;
  }

  /**
   * Consumes an unsigned 32-bit id and then a string.
   */
  private void skipAssemblyName(BinaryReader reader) {
    reader.readUInt32();
    reader.readString();
  }

  private com.belnevo.sfxnet.System.Object readObjectRecord(
      BinaryReader reader,
      boolean runtimeType,
      boolean readTypes) {
    // Field order is id, type name, member count, all member names, then optionally all kind bytes
    // followed by per-kind extra data, then the library id, then the member values.
    reader.readUInt32(); // Object Id;
    String typeName = reader.readString();
    int memberCount = reader.readInt32();
    // A negative count makes this array creation throw NegativeArraySizeException.
    String[] memberNames = new String[memberCount];
    for (int i = 0; i < memberCount; i++) {
      memberNames[i] = reader.readString();
    }
    int[] memberTypeKinds = new int[memberCount];
    Type[] memberTypes = new Type[memberCount];
    if (readTypes) {
      for (int i = 0; i < memberCount; i++) {
        memberTypeKinds[i] = reader.readUnsignedByte();
      }

      // A second pass is needed because all kind bytes come before any extra data. For example,
      // kinds [0, 1] make readType read one primitive byte for the first member and nothing for
      // the second.
      for (int i = 0; i < memberCount; i++) {
        memberTypes[i] = readType(reader, memberTypeKinds[i]);
      }
    }
    if (!runtimeType) {
      reader.readUInt32(); // Library Id
    }
    Type type = Type.parseTypeAlias(typeName);
    // This local shadows the field, and the caller assigns the returned value to the field.
    com.belnevo.sfxnet.System.Object result =
        createInstance(type, null, null);
    for (int i = 0; i < memberCount; i++) {
      readMember(reader, result, memberTypes[i], memberNames[i]);
    }
    return result;
  }

  @SuppressWarnings({"checkstyle:MagicNumber",
     "PMD.CyclomaticComplexity", "PMD.NPathComplexity"})
  public Type readType(BinaryReader reader, int kindCode) {
    String typeName;
    switch (kindCode) {
      case 2:
        return Type.fromClass(com.belnevo.sfxnet.System.Object.class);
      case 5:
        return Type.fromClass(com.belnevo.sfxnet.System.Object[].class);
      case 1:
        return Type.fromClass(com.belnevo.sfxnet.System.String.class);
      case 6:
        return Type.fromClass(com.belnevo.sfxnet.System.String[].class);
      case 7:
        Type elementType =
            primitiveTypeOf(reader.readUnsignedByte());
        String arrayTypeName = elementType.getFullName() + "[]";

        return Type.parseType(arrayTypeName);
      case 0:
        return primitiveTypeOf(reader.readUnsignedByte());
      case 3:
        typeName = reader.readString();
        Type result1 = Type.parseType(typeName);
        // A name that parseType cannot resolve becomes a BinaryFormatException rather than a null
        // type.
        if (result1 != null) {
          return result1;
        } else {
          throw new BinaryFormatException("Could not find type "
              + typeName);
        }
      case 4:
        typeName = reader.readString();
        reader.readUInt32(); // ObjectId
        Type result2 = Type.parseType(typeName);
        if (result2 != null) {
          return result2;
        } else {
          throw new BinaryFormatException("Could not find type "
              + typeName);
        }
      default:
        throw new NotSupportedException(
            "Unknown type tag");
    }
  }

  @SuppressWarnings({"checkstyle:MagicNumber",
     "PMD.CyclomaticComplexity", "PMD.NPathComplexity"})
  private Type primitiveTypeOf(int primitiveTypeKind) {
    // Primitive kind 4 has no case and throws, and kind 18 maps to String.
    switch (primitiveTypeKind) {
      case 1:
        return Type.fromClass(com.belnevo.sfxnet.System.Boolean.class);
      case 2:
        return Type.fromClass(com.belnevo.sfxnet.System.Byte.class);
      case 3:
        return Type.fromClass(com.belnevo.sfxnet.System.Char.class);
      case 5:
        return Type.fromClass(
            com.belnevo.sfxnet.System.Decimal.class);
      case 6:
        return Type.fromClass(com.belnevo.sfxnet.System.Double.class);
      case 7:
        return Type.fromClass(com.belnevo.sfxnet.System.Int16.class);
      case 8:
        return Type.fromClass(com.belnevo.sfxnet.System.Int32.class);
      case 9:
        return Type.fromClass(com.belnevo.sfxnet.System.Int64.class);
      case 10:
        return Type.fromClass(com.belnevo.sfxnet.System.SByte.class);
      case 11:
        return Type.fromClass(com.belnevo.sfxnet.System.Single.class);
      case 12:
        return Type.fromClass(com.belnevo.sfxnet.System.TimeSpan.class);
      case 13:
        return Type.fromClass(com.belnevo.sfxnet.System.DateTime.class);
      case 14:
        return Type.fromClass(com.belnevo.sfxnet.System.UInt16.class);
      case 15:
        return Type.fromClass(com.belnevo.sfxnet.System.UInt32.class);
      case 16:
        return Type.fromClass(com.belnevo.sfxnet.System.UInt64.class);
      case 17:
        return Type.fromClass(com.belnevo.sfxnet.System.Nullable.class);
      case 18:
        return Type.fromClass(com.belnevo.sfxnet.System.String.class);
      default:
        throw new NotSupportedException(
            "Unknown type tag");
    }
  }

  private com.belnevo.sfxnet.System.Object createInstance(
      Type type,
      com.belnevo.sfxnet.System.EventHandler controlldedCreate,
      com.belnevo.sfxnet.System.Reflection.Assembly callAssembly) {
    com.belnevo.sfxnet.System.Object result = null;
    // 52: instance, public and non-public constructors
    RuntimeConstructor defaultConstructor = type
        .getConstructorByFlags(52,
            null, Type.EMPTY_ARRAY, null);
    // Without a parameterless constructor, only array types get an instance, and any other type
    // yields null.
    if (defaultConstructor == null) {

      if (type.isArrayType()) {
        String typeName = type.getFullName();

        // Drops the final two characters, the "[]" suffix. For example, "A[]" has length 3, so the
        // substring from 0 with length 1 gives "A".
        String baseName = com.belnevo.sfxnet.System.String.substringLength(typeName, 0,
            com.belnevo.sfxnet.System.String.lengthOf(typeName)
            - 2);
        Type elementType =
            type.getAssembly().getType(baseName);
        if (elementType != null) {

          // The array is created empty, with length 0.
          result = com.belnevo.sfxnet.System.Array.newInstance(elementType, 0);
        }
      }
    } else {

      // The empty argument array matches the parameterless constructor found above.
      result = defaultConstructor.invoke(0,
          null,
          new com.belnevo.sfxnet.System.Object[0],
          null);
    }
    return result;
  }

  private void readMember(
      BinaryReader reader,
      com.belnevo.sfxnet.System.Object subject,
      Type memberType,
      String memberName) {
    // Primitive-like members have no kind byte in the stream, while other members read one and
    // recurse, which may also overwrite the field result.
    Object toSet = memberType.isPrimitiveLike()
        ? readPrimitive(reader, memberType)
        : readElementOfKind(reader.readUnsignedByte(), reader);

    setMember(subject, memberName, toSet, memberType);
  }


  @SuppressWarnings("checkstyle:MagicNumber")
  private Object readPrimitive(BinaryReader reader, Type memberType) {

    // A null type returns null without consuming any bytes.
    if (memberType == null) {
      return null;
    }

    // cases are type codes: Boolean = 3 through String = 18
    switch (Type.getTypeCode(memberType)) {
      case 3:
        return reader.readBoolean();
      case 4:
        return reader.readChar();
      case 5:
        return reader.readSByte();
      case 6:
        // Code 6 is read as an unsigned byte, while code 5 uses a signed read.
        return reader.readUnsignedByte();
      case 7:
        return reader.readInt16();
      case 8:
        return reader.readUInt16();
      case 9:
        return reader.readInt32();
      case 10:
        return reader.readUInt32();
      case 11:
        return reader.readInt64();
      case 12:
        return reader.readUInt64();
      case 13:
        return reader.readFloat();
      case 14:
        return reader.readDouble();
      case 15:
        return reader.readDecimal();
      case 16:
        // the ticks in the low 62 bits and the kind in the top two
        long dateData = reader.readInt64();
        // The mask keeps the low 62 bits as ticks. Math.min caps the kind at 2, so top bits 11 (3)
        // become 2.
        return com.belnevo.sfxnet.System.DateTime.specifyKind(new com.belnevo.sfxnet.System.DateTime(
            dateData & 0x3FFFFFFFFFFFFFFFL), (int) Math.min(dateData >>> 62, 2));
      case 18:
        return reader.readString();
      default:
        // TimeSpan has no type code case here, so it is matched by class and built from a 64-bit
        // value.
        if (memberType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.TimeSpan.class))) {
          return new com.belnevo.sfxnet.System.TimeSpan(reader.readInt64());
        }
        throw new NotSupportedException(
            "Unsupported primitive type " + memberType.getFullName());
    }
  }

  /**
   * Fields found with flags 28 are tried first, and the first one whose name and type both match
   * is set. After that, a property found with flags 29 is tried. If neither matches, the value is
   * dropped without error.
   */
  @SuppressWarnings({"checkstyle:ReturnCount", "checkstyle:MagicNumber"})
  private void setMember(com.belnevo.sfxnet.System.Object subject,
      String targetMemberName,
      Object valueToSet,
      Type valueType) {

    try {
      Type subjectType = subject.GetType();

      for (FieldInfo fi : subjectType.getFieldsByFlags(28)) {
        if (fi.getName().equals(targetMemberName) && fi.getFieldType().sameClass(valueType)) {
          fi.setValue(subject, valueToSet);
          return;
        }
      }

      PropertyInfoWrapper pi =
          subjectType.getPropertyByFlags(targetMemberName, 29);
      if (pi != null && pi.getPropertyType().sameClass(valueType)) {
        // Properties receive the boxed value, whereas fields receive the raw value.
        pi.setValue(subject, com.belnevo.sfxnet.internal.ObjectBoxer.box(valueToSet),
            null);
      }

    } catch (com.belnevo.sfxnet.internal.ManagedException ex) {
      // A ManagedException is logged at SEVERE and not rethrown, so reading continues with the
      // member left unset.
      Logger.getLogger(BinaryObjectReader.class.getName())
          .log(Level.SEVERE, null, ex);
    }
  }

}
