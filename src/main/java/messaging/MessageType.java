/*
 * Lists four message types, each paired with the constant number that getNumber returns.
 */
package messaging;

import proto.NumberedEnum;

public enum MessageType implements NumberedEnum {
   UNKNOWN(0),
   DATA_MESSAGE(1),
   TOPIC(2),
   DISPLAY_NOTIFICATION(3);

   public final int value;

   private MessageType(int number) {
      this.value = number;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
