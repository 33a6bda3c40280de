package keys;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A Garralia (SmartCast) remote key: code is the [CODESET, CODE] pair that GarraliaRemote.sendKey
 * puts in a KEYPRESS of PUT key_command/.
 */
public enum DpadKey {
    KEY0(0, 48), KEY1(0, 49), KEY2(0, 50), KEY3(0, 51), KEY4(0, 52),
    KEY5(0, 53), KEY6(0, 54), KEY7(0, 55), KEY8(0, 56), KEY9(0, 57),
    PRECH(8, 2), SETTINGS(4, 8), BACK(4, 0), EXIT(9, 0),
    UP(3, 8), DOWN(3, 0), LEFT(3, 1), RIGHT(3, 7), ENTER(3, 2),
    POWER(11, 2), PLAY(2, 3), PAUSE(2, 2), STOP(2, 2), FASTFORWARD(2, 0), REWIND(2, 1),
    MUTE(5, 4), VOLDOWN(5, 0), VOLUP(5, 1), CHDOWN(8, 0), CHUP(8, 1),
    HOME(4, 15), CC(4, 4), INPUT(7, 1), INFO(4, 6), BACKSPACE(0, 8);

    public final ArrayList<Integer> code;

    DpadKey(int codeset, int code) {
        this.code = new ArrayList<>(Arrays.asList(codeset, code));
    }
}
