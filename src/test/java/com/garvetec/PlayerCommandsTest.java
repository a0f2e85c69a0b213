/*
 * Drives player commands through chat lines on the one shared hotel and checks the printed
 * transcript and the users' state. alice and bob enter the room once before all tests. The tests
 * that freeze bob or drain alice's points put them back in a finally block, since later tests see
 * the same users.
 */
package com.garvetec;

import com.eu.habbo.habbohotel.rooms.RoomUnitStatus;
import com.eu.habbo.habbohotel.users.Habbo;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerCommandsTest {

    @BeforeAll
    static void enterRoom() throws Exception {
        // A name followed by text both logs the user in and enters them into the room; a bare name
        // would only log in.
        Hotel.say("alice hi", "bob hi");
    }

    @Test
    void hookahGivesOneOfItsEffects() throws Exception {
        String out = Hotel.say("alice :shisha");
        // The effect is not fixed, so any of 316 to 321 is accepted.
        assertTrue(out.matches("(?s)alice gets effect (316|317|318|319|320|321) for -1 s\n"
                + "alice talks \\(NORMAL\\): \\*Pulls out their hookah taking a hit\\*\n"), out);
    }

    @ParameterizedTest
    @CsvSource({"flipoff, *Flips off bob*, 401", "vomit, *Pukes on bob*, 11", "spit, *Spits on bob*, 24"})
    void targetedCommandTalksAboutTargetWithEffect(String command, String message, int effect) throws Exception {
        // BOB in capitals still finds bob, so the room lookup must ignore case.
        String out = Hotel.say("alice :" + command + " BOB");
        assertTrue(out.contains("alice talks (NORMAL): " + message + "\n"), out);
        assertTrue(out.contains("alice gets effect " + effect + " for -1 s\n"), out);
    }

    @Test
    void gundownShootsThenTargetAnswersLater() throws Exception {
        String out = Hotel.say("alice :rip bob");
        // Exact equality fixes the order: the shooter's shout and both effects come first and
        // bob's reply comes last, after say has waited for the delayed task.
        assertEquals("alice shouts (NORMAL): *Equips their MP4 and empties the magazine into bob's body killing them!*\n"
                + "alice gets effect 260 for 25 s\n"
                + "bob gets effect 93 for 15 s\n"
                + "bob shouts (NORMAL): *Gets smoked by alice*\n", out);
    }

    @Test
    void smokeGivesEffect() throws Exception {
        assertEquals("alice gets effect 507 for -1 s\n"
                + "alice talks (NORMAL): *Sparks the blunt, taking a hit and exhaling the smoke*\n", Hotel.say("alice :weed"));
    }

    @Test
    void freezemeFreezesThenUnfreezesOnlyItsOwnFreeze() throws Exception {
        assertTrue(Hotel.say("alice :freezeme").contains("alice whispers (ALERT): You have been frozen"));
        assertFalse(Hotel.habbo("alice").getRoomUnit().canWalk());
        assertTrue(Hotel.say("alice :freezeme").contains("alice whispers (ALERT): You have been unfrozen"));
        assertTrue(Hotel.habbo("alice").getRoomUnit().canWalk());
        Habbo bob = Hotel.habbo("bob");
        // Freezing bob directly, not through the command, checks that :freezeme prints nothing and
        // leaves a freeze it did not make.
        bob.getRoomUnit().setCanWalk(false);
        try {
            assertEquals("", Hotel.say("bob :freezeme"));
            assertFalse(bob.getRoomUnit().canWalk());
        } finally {
            bob.getRoomUnit().setCanWalk(true);
        }
    }

    @Test
    void throwChargesThenHitsOrMissesAndReleasesTarget() throws Exception {
        Habbo alice = Hotel.habbo("alice");
        Habbo bob = Hotel.habbo("bob");
        int balance = alice.getHabboInfo().getCurrencyAmount(105);
        String out = Hotel.say("alice :throw bob");
        // Each throw costs one point of currency type 105, hit or miss.
        assertEquals(balance - 1, alice.getHabboInfo().getCurrencyAmount(105));
        assertTrue(out.contains("alice talks (BUBBLE_11): *Throws a snowball at bob*\n"), out);
        // Hit or miss is random; only a hit prints the sit, freeze, effect 12 for 5 s, shout,
        // unfreeze and stand sequence.
        if (!out.contains("alice talks (NORMAL): *Throws at bob and misses*\n")) {
            assertTrue(out.matches("(?s).*bob sits\nbob can walk: false\nbob gets effect 12 for 5 s\n"
                    + "bob shouts \\(BUBBLE_11\\): \\*[^\n]*alice[^\n]*\\*\nbob can walk: true\nbob stands\n"), out);
        }
        // Either way bob ends free and standing, as say waited for the delayed release.
        assertTrue(bob.getRoomUnit().canWalk());
        assertFalse(bob.getRoomUnit().hasStatus(RoomUnitStatus.SIT));
    }

    @Test
    void throwWithTooFewPointsIsRefused() throws Exception {
        Habbo alice = Hotel.habbo("alice");
        int balance = alice.getHabboInfo().getCurrencyAmount(105);
        // Giving minus the balance leaves alice at 0 points.
        alice.givePoints(105, -balance);
        try {
            assertEquals("alice whispers (BUBBLE_3): You do not have enough points to throw\n", Hotel.say("alice :throw bob"));
            assertEquals(0, alice.getHabboInfo().getCurrencyAmount(105));
        } finally {
            alice.givePoints(105, balance);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"flipoff", "gundown", "puke", "spit", "throw"})
    void targetedCommandRefusesUnknownUserThemselfAndWrongWordCount(String command) throws Exception {
        // Each line hits one branch of handle: unknown name, own name, then no name and two names,
        // which share the usage whisper.
        assertEquals("alice whispers (BUBBLE_3): nobody is not found or offline\n", Hotel.say("alice :" + command + " nobody"));
        assertEquals("alice whispers (BUBBLE_3): You cannot use this command on yourself\n", Hotel.say("alice :" + command + " alice"));
        String usage = "alice whispers (BUBBLE_3): Usage - :" + command + " [username]\n";
        assertEquals(usage, Hotel.say("alice :" + command));
        assertEquals(usage, Hotel.say("alice :" + command + " bob bob"));
    }

    @ParameterizedTest
    @CsvSource({"hookah, BUBBLE_3, Usage - :hookah", "smoke, BUBBLE_3, Usage - :smoke", "freezeme, ALERT, Usage: :freezeme"})
    void commandWithoutTargetAnswersExtraWordsWithUsage(String command, String bubble, String usage) throws Exception {
        // Untargeted commands take no name, so one extra word gets usage; freezeme answers in
        // ALERT with different wording.
        assertEquals("alice whispers (" + bubble + "): " + usage + "\n", Hotel.say("alice :" + command + " bob"));
    }
}
