// Stand-in for firebase-encoders-proto's ProtoEnum.
package proto;

public interface NumberedEnum {
    int getNumber();
}
