package com.pdragon.common.sensitiveword;

import com.pdragon.common.UserApp;
import com.pdragon.common.utils.DBTLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

/** Stand-in for the maker's core SDK (stubs/, named in the README): the words of the list in assets/sensitive_words.txt (one a line) that occur in a text. */
public class SensitiveWordUtil {
    public static Set<String> getSensitiveWord(String text) {
        Set<String> found = new LinkedHashSet<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                UserApp.curApp().getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
            for (String word; (word = reader.readLine()) != null; ) {
                word = word.trim();
                if (!word.isEmpty() && text.contains(word)) {
                    found.add(word);
                }
            }
        } catch (IOException e) {
            DBTLogger.LogD("sensitive word list not read: " + e.getMessage());
        }
        return found;
    }
}
