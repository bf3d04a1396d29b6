/*
 * Checks that three enums, used through proto.NumberedEnum, report their wire numbers 3, 2 and 3.
 */
package messaging;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import proto.NumberedEnum;

public class MessageTypeTest {
    @Test
    public void enumsGiveTheirWireNumbers() {
        NumberedEnum[] values = {MessageType.DISPLAY_NOTIFICATION, MessageEvent.MESSAGE_OPEN, TargetPlatform.WEB};
        assertEquals(3, values[0].getNumber());
        assertEquals(2, values[1].getNumber());
        assertEquals(3, values[2].getNumber());
    }
}
