/*
 * Lists four target platforms, each tied to the fixed number returned by getNumber.
 */
package messaging;

import proto.NumberedEnum;

public enum TargetPlatform implements NumberedEnum {
   UNKNOWN_OS(0),
   ANDROID(1),
   IOS(2),
   WEB(3);

   public final int value;

   private TargetPlatform(int number) {
      this.value = number;
   }

   @Override
   public final int getNumber() {
      return this.value;
   }
}
