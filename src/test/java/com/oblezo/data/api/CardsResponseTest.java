package com.oblezo.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.oblezo.data.api.cardspecials.Answer;
import com.oblezo.data.api.cardspecials.ExamCardSpecialDTO;
import com.oblezo.data.api.cardspecials.FeedbackBlock;
import com.oblezo.data.api.cardspecials.LongreadCardSpecial;
import com.oblezo.data.api.cardspecials.PhotomarksCardSpecial;
import com.oblezo.data.api.cardspecials.QuestionBlock;
import com.oblezo.data.api.cardspecials.TestCardSpecial;
import com.oblezo.data.api.cardspecials.VideoCardSpecial;
import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.ResponseCards;
import com.oblezo.data.api.responses.ResponseReportItem;

import org.junit.Test;

import java.util.List;

/** The GET /v3/cards answer and the stats events, read with the app's Gson as AppModule builds it. */
public class CardsResponseTest {

    /**
     * Plain Gson with no registered adapters: the per-type specials and the seconds-to-millis
     * conversion checked here must work without builder setup.
     */
    private final Gson gson = new GsonBuilder().create();

    /**
     * Builds one card item. The special key is left out entirely when special is null, as for the
     * photo card.
     */
    private static String card(String id, String type, String special) {
        return "{\"card\":{\"id\":\"" + id + "\",\"type\":\"" + type + "\",\"name\":\"Card " + id + "\","
                + "\"tags\":[\"safety\"],\"published_at\":\"2026-11-02 10:00:00\",\"likes_count\":3}"
                + (special == null ? "" : ",\"special\":" + special) + "}";
    }

    private List<ResponseCardItem> cards(String... items) {
        return gson.fromJson("{\"data\":[" + String.join(",", items) + "]}", ResponseCards.class).getData();
    }

    @Test
    public void eachCardTypeGetsItsSpecial() {
        String media = "{\"id\":\"m1\",\"type\":\"image\",\"url\":\"https://cdn/img/{{version}}.{{ext}}\","
                + "\"versions\":[{\"version\":\"small\",\"ext\":{\"png\":{}}},{\"version\":\"default_1\",\"ext\":{\"webp\":{},\"jpg\":{}}}]}";
        List<ResponseCardItem> items = cards(
                card("v1", "video", "{\"link\":\"https://video/1\",\"video_type\":\"file\",\"video\":{\"id\":\"vid\",\"url\":\"https://video/1.mp4\"}}"),
                card("t1", "test", "{\"blocks\":[{\"id\":\"q1\",\"type\":\"text\",\"question\":\"2+2?\",\"answers\":["
                        + "{\"id\":\"a1\",\"text\":\"4\",\"is_correct\":true},{\"id\":\"a2\",\"text\":\"5\",\"is_correct\":false}]},"
                        + "{\"id\":\"f1\",\"type\":\"feedback\",\"question\":\"Why?\"}]}"),
                card("l1", "longread", "{\"blocks\":[{\"type\":\"text\",\"description\":\"Intro\"},{\"type\":\"image\",\"title\":\"Scheme\"}]}"),
                card("p1", "photo", null),
                card("e1", "exam", "{\"attempts\":2,\"blocks\":[{\"id\":\"q1\",\"type\":\"image\",\"question\":\"Which?\",\"answers\":[]}]}"),
                card("pm1", "photomark", "{\"question\":\"Find\",\"congratulations\":\"Done\",\"image\":" + media
                        + ",\"blocks\":[{\"type\":\"point\",\"description\":\"Wheel\",\"x\":0.5,\"y\":0.25}]}"));

        // Items keep the order of the JSON array, so the indexes below follow the card() calls.
        assertEquals(6, items.size());
        assertEquals("Card v1", items.get(0).getCard().getName());
        assertEquals(Integer.valueOf(3), items.get(0).getCard().getLikesCount());
        VideoCardSpecial video = (VideoCardSpecial) items.get(0).getSpecial();
        assertEquals("https://video/1", video.getLink());
        assertEquals("file", video.getVideoType());
        assertEquals("https://video/1.mp4", video.getVideo().getUrl());

        List<?> blocks = ((TestCardSpecial) items.get(1).getSpecial()).getBlocks();
        QuestionBlock question = (QuestionBlock) blocks.get(0);
        assertEquals("2+2?", question.getQuestion());
        List<Answer> answers = question.getAnswers();
        assertEquals("4", answers.get(0).getText());
        assertTrue(answers.get(0).isCorrect());
        // isCorrect is compared as Boolean.FALSE so that an explicit false is told apart from a
        // missing value.
        assertEquals(Boolean.FALSE, answers.get(1).isCorrect());
        assertEquals("Why?", ((FeedbackBlock) blocks.get(1)).getQuestion());

        List<LongreadCardSpecial.Block> longread = ((LongreadCardSpecial) items.get(2).getSpecial()).getBlocks();
        assertEquals("Intro", ((LongreadCardSpecial.BlockText) longread.get(0)).getDescription());
        assertEquals("Scheme", ((LongreadCardSpecial.BlockImage) longread.get(1)).getTitle());

        // A card with no special key gets a null special, not an empty one.
        assertNull(items.get(3).getSpecial());

        ExamCardSpecialDTO exam = (ExamCardSpecialDTO) items.get(4).getSpecial();
        assertEquals(2, exam.getAttempts());
        assertTrue(exam.getBlocks().get(0) instanceof QuestionBlock);
        // With no timer in the JSON, a timer object still exists, with a null active flag.
        assertNull("no timer in the answer: the default timer", exam.getTimer().getActive());

        PhotomarksCardSpecial photomarks = (PhotomarksCardSpecial) items.get(5).getSpecial();
        assertEquals("the default version, as jpg", "https://cdn/img/default_1.jpg", photomarks.getImage());
        // 0.25 is exact in float, so a zero delta is safe.
        assertEquals(0.25f, photomarks.getBlocks().get(0).getY(), 0f);
    }

    @Test
    public void malformedCardsAreRefused() {
        // A card without a type fails as JsonParseException. Unknown block types in test and
        // longread cards fail as IllegalArgumentException.
        assertThrows(JsonParseException.class, () -> cards("{\"card\":{\"id\":\"x\",\"name\":\"no type\"}}"));
        assertThrows(IllegalArgumentException.class, () -> cards(card("t2", "test", "{\"blocks\":[{\"type\":\"poll\"}]}")));
        assertThrows(IllegalArgumentException.class, () -> cards(card("l2", "longread", "{\"blocks\":[{\"type\":\"video\"}]}")));
    }

    @Test
    public void reportEventTimestampsTurnFromSecondsToMillis() {
        ResponseReportItem report = gson.fromJson("{\"version\":1,\"namespace\":\"card\",\"card_id\":\"c1\",\"post_id\":null,"
                + "\"event\":\"skillcup.video.in_progress\",\"timestamp\":1700000000,\"percentage\":40,\"body\":{\"elapsed\":4}}",
                ResponseReportItem.class);
        // 1700000000 s × 1000 = 1700000000000 ms.
        assertEquals(1700000000000L, (long) report.getTimestamp());
        assertEquals("c1", report.getCardId());
        assertNull(report.getPostId());
        // A training_id absent from the JSON reads as null.
        assertNull(report.getTrainingId());
        assertEquals(Integer.valueOf(40), report.getPercentage());
        assertEquals(4, report.getBody().get("elapsed").getAsInt());
    }
}
