package com.drarano.twentyonegameads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drarano.framework.Image;

import java.lang.reflect.Field;

import org.junit.Test;

public class StartTest extends GameHarness {
    @Test
    public void startShowsMainMenuWithEveryImageLoadedAndThemePlaying() throws Exception {
        assertTrue(screen() instanceof MainMenuScreen);
        assertEquals("0 0 0 0\n", SampleGame.map);
        for (Field f : Assets.class.getFields()) {
            // heliboy, button, jb and jr belong to no screen of this game.
            if (f.getType() == Image.class && !f.getName().matches("heliboy\\d?|button|j[br]")) {
                assertNotNull(f.getName(), f.get(null));
            }
        }
        assertNotNull(Assets.swoosh);
        assertTrue(themePlaying());
    }
}
