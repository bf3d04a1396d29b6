/*
 * Names three message event kinds, each carrying a fixed number returned by getNumber.
 */
package messaging;

import proto.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
   UNKNOWN_EVENT(0),
   MESSAGE_DELIVERED(1),
   MESSAGE_OPEN(2);

   public final int value;

   private MessageEvent(int number) {
      this.value = number;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
