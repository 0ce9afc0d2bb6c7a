/*
 * Maps three event kinds to the fixed numbers 0–2, which getNumber returns for protobuf encoding
 * through ProtoEnum.
 */
package unnamed;

import com.google.firebase.encoders.proto.ProtoEnum;

public enum EventType implements ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);
    
    public final int number;

    EventType(int i) {
        this.number = i;
    }

    @Override // unnamed.ProtoEnum
    public final int getNumber() {
        return this.number;
    }
}
