package app.card.mapping;

import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.CardCommentSpecialObject;
import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.cards.ExamCard;
import com.oblezo.domain.entity.cards.LongreadCard;
import com.oblezo.domain.entity.cards.OpenQuestionCard;
import com.oblezo.domain.entity.cards.PhotoCard;
import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.ScormCard;
import com.oblezo.domain.entity.cards.ScormCardSpecialObject;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.cards.TimelineCard;
import com.oblezo.domain.entity.cards.UnsupportedCard;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;
import com.oblezo.domain.entity.cards.common.ExamCardSpecialWrapper;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestCardSpecialWrapper;
import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemFeedback;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import app.card.data.CardEntity;
import app.common.DataConverter;
import app.errors.ErrorCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import static com.google.common.base.Preconditions.checkNotNull;

public class CardMapper extends DataConverter<BasicCard, CardEntity> {

    /**
     * Shared by every JSON-based encoder and decoder, so the JSON layout of the special string
     * depends on how this instance is configured.
     */
    private final Gson gson;

    /**
     * The error callback is handed straight to DataConverter; this class only keeps the Gson
     * instance.
     */
    public CardMapper(Gson gson, ErrorCallback errorCallback) {
        super(errorCallback);
        this.gson = gson;
    }

    /**
     * Always writes JSON, as a TestCardSpecialWrapper whose blocks field holds the card's items;
     * decodeTest recognises this form through isValidJson and reads it with applyTestWrapper.
     */
    private String encodeTest(TestCard card) {
        final List<TestItem> items = card.getItems();
        final TestCardSpecialWrapper wrapper = new TestCardSpecialWrapper();
        wrapper.blocks = items;

        return gson.toJson(wrapper);
    }

    /**
     * Writes the link and the duration joined by one separator, with no trailing separator;
     * decodeAudio pops them in that order and parses the second with Long.parseLong, so the
     * duration must stay a plain whole number.
     */
    private String encodeAudio(AudioCard card) {
        return card.getAudioLink() + "\u0019" +
                card.getAudioDuration();
    }

    private String encodeCase(CaseCard card) {
        StringBuilder sb = new StringBuilder();

        List<CaseCard.CaseItem> items = card.getItems();
        // The count comes first so the decoder knows how many item groups follow, since the text
        // itself has no other end marker.
        sb.append(items.size()).append('\u0019');

        for (CaseCard.CaseItem item : items) {
            // StringBuilder writes a null image or text as the four letters null, so field
            // positions never shift even when values are missing.
            if (item instanceof CaseCard.CaseItemSlide) {
                sb.append("slide").append('\u0019');
                CaseCard.CaseItemSlide slide = (CaseCard.CaseItemSlide) item;
                sb.append(slide.getImage()).append('\u0019');
                sb.append(slide.getText()).append('\u0019');
            } else if (item instanceof CaseCard.CaseItemQuestion) {
                CaseCard.CaseItemQuestion question = (CaseCard.CaseItemQuestion) item;
                sb.append("question").append('\u0019');
                sb.append(question.getQuestion()).append('\u0019');
                List<CaseCard.CaseAnswer> answers = question.getAnswers();
                sb.append(answers.size()).append('\u0019');
                for (CaseCard.CaseAnswer answer : answers) {
                    sb.append(answer.getText()).append('\u0019');
                    sb.append(answer.getHint()).append('\u0019');
                    sb.append(answer.isCorrect()).append('\u0019');
                }
            } else if (item instanceof CaseCard.CaseItemFeedback) {
                sb.append("feedback").append('\u0019');
                sb.append(((CaseCard.CaseItemFeedback) item).getQuestion()).append('\u0019');
            } else {
                // Any CaseItem subtype other than slide, question or feedback stops encoding with
                // an exception, so a new subtype needs a branch here and a matching case in
                // decodeCase.
                throw new RuntimeException("wtf??");
            }
        }

        return sb.toString();
    }

    /**
     * Builds the card from the entity's common fields, then fills attempts, timer and items from
     * the JSON written by encodeExam.
     */
    private BasicCard decodeExam(CardEntity entity) {
        ExamCard card = new ExamCard(
                entity.getGuid(),
                entity.getLabel(),
                entity.getImageUrl(),
                entity.getDescription(),
                entity.getTimestamp(),
                entity.getFavoriteCnt(),
                entity.getLikesCnt()
        );

        // The caller has already checked that the special string is not null, so a parse failure
        // here surfaces as a Gson exception rather than a null wrapper.
        ExamCardSpecialWrapper wrapper = gson.fromJson(entity.getSpecialCsv(), ExamCardSpecialWrapper.class);

        // A null attempt column counts as zero, so only the JSON value then decides the result.
        int previousTotalAttempts = entity.getAttemptCount() != null ? entity.getAttemptCount() : 0;

        int decodedAttempts = wrapper.getAttempts();
        // The larger of the two counts wins, for example a column of 3 and JSON of 5 gives 5, and
        // a column of 7 and JSON of 5 gives 7, so the attempt count never drops below either
        // stored value.
        int totalAttempts = Math.max(previousTotalAttempts, decodedAttempts);

        card.setAllAttempts(totalAttempts);
        card.setHasTimer(wrapper.getHasTimer());
        card.setTimeLimit(wrapper.getTimerSeconds());
        card.setItems(wrapper.getItems());

        return card;
    }

    /**
     * Layout is the item count, then for each item either text followed by its text, or image
     * followed by URL and description; decodeLongread reads the same tags and field counts back.
     */
    private String encodeLongread(LongreadCard card) {
        StringBuilder sb = new StringBuilder();

        List<LongreadCard.LongreadItem> items = card.getItems();
        sb.append(items.size()).append('\u0019');

        for (LongreadCard.LongreadItem item : items) {
            if (item instanceof LongreadCard.LongreadText) {
                LongreadCard.LongreadText text = (LongreadCard.LongreadText) item;
                sb.append("text").append('\u0019');
                sb.append(text.getText()).append('\u0019');
            } else if (item instanceof LongreadCard.LongreadImage) {
                LongreadCard.LongreadImage image = (LongreadCard.LongreadImage) item;
                sb.append("image").append('\u0019');
                sb.append(image.getImageUrl()).append('\u0019');
                sb.append(image.getDescription()).append('\u0019');
            } else {
                throw new RuntimeException("wtf??");
            }
        }

        return sb.toString();
    }

    /**
     * Writes image, question and congratulations first, then the tag count and five fields per
     * tag; decodePhotomarks pops them in exactly this order.
     */
    private String encodePhotomarks(PhotomarksCard card) {
        StringBuilder sb = new StringBuilder();

        List<PhotomarksCard.PhotoTagsItem> items = card.getItems();
        sb.append(card.getImage()).append('\u0019');
        sb.append(card.getQuestion()).append('\u0019');
        sb.append(card.getCongratulations()).append('\u0019');
        sb.append(items.size()).append('\u0019');

        for (PhotomarksCard.PhotoTagsItem item : items) {
            // The tag type is stored by ordinal, so reordering or inserting constants in
            // PhotoTagsItem.Type changes the meaning of text already stored.
            sb.append(item.getType().ordinal()).append('\u0019');
            sb.append(item.getX()).append('\u0019');
            sb.append(item.getY()).append('\u0019');
            sb.append(item.getRadius()).append('\u0019');
            sb.append(item.getDescription()).append('\u0019');
        }

        return sb.toString();
    }

    /**
     * The link and version come from the JSON written by encodeScorm; if either is missing,
     * requireNonNull throws a NullPointerException instead of building the card.
     */
    private BasicCard decodeScorm(CardEntity entity) {
        ScormCardSpecialObject object = gson.fromJson(entity.getSpecialCsv(), ScormCardSpecialObject.class);

        return new ScormCard(
                entity.getGuid(),
                entity.getLabel(),
                entity.getImageUrl(),
                entity.getDescription(),
                entity.getTimestamp(),
                entity.getFavoriteCnt(),
                entity.getLikesCnt(),
                Objects.requireNonNull(object.getLink()),
                Objects.requireNonNull(object.getVersion())
        );
    }

    /**
     * Writes the item count and then four fields per item, title, description, image URL and date,
     * which decodeTimeline passes back to the TimelineItem constructor in the same order.
     */
    private String encodeTimeline(TimelineCard card) {
        StringBuilder sb = new StringBuilder();

        List<TimelineCard.TimelineItem> items = card.getItems();
        sb.append(items.size()).append('\u0019');

        for (TimelineCard.TimelineItem item : items) {
            sb.append(item.getTitle()).append('\u0019');
            sb.append(item.getDescription()).append('\u0019');
            sb.append(item.getImageUrl()).append('\u0019');
            sb.append(item.getDate()).append('\u0019');
        }

        return sb.toString();
    }

    /**
     * Carries only the common fields; encode stores an empty special string for this kind, so
     * nothing else is read.
     */
    private BasicCard decodeUnsupported(CardEntity entity) {
        return new UnsupportedCard(
                entity.getGuid(),
                entity.getLabel(),
                entity.getImageUrl(),
                entity.getDescription(),
                entity.getTimestamp(),
                entity.getFavoriteCnt(),
                entity.getLikesCnt()
        );
    }

    /**
     * The special string is just the URL with no separator; decodeVideo pops a single field and
     * rejects a null one.
     */
    private String encodeVideo(VideoCard card) {
        return card.getVideoLinkUrl();
    }

    private String encodeYoutube(YoutubeVideoCard card) {
        return card.getVideoLinkUrl();
    }

    /**
     * Pops the link and then the duration in the order encodeAudio wrote them; a duration that is
     * not a number makes parseLong throw a NumberFormatException.
     */
    private AudioCard decodeAudio(AudioCard card, CardEntity entity) {
        java.util.Stack<String> st = splitToStack(entity.getSpecialCsv());

        card.setAudioLink(popNullableString(st));
        card.setAudioDuration(Long.parseLong(popNullableString(st)));

        return card;
    }

    /**
     * Rebuilds the case items by reading the count, then one tag per item and the fields that tag
     * implies; an unknown tag or a non-numeric count stops decoding with an exception.
     */
    private CaseCard decodeCase(CaseCard card, CardEntity entity) {
        ArrayList<CaseCard.CaseItem> items = new ArrayList<>();

        java.util.Stack<String> st = splitToStack(entity.getSpecialCsv());

        // Integer.valueOf throws a NumberFormatException if the first field is not a number, for
        // example when the special string is empty.
        int itemsCnt = Integer.valueOf(popNullableString(st));

        for (int i = 0; i < itemsCnt; i++) {
            String type = popNullableString(st);
            checkNotNull(type);

            // Each case pops exactly the number of fields encodeCase appended for that tag, which
            // keeps the following items aligned; popping one field too many or too few would shift
            // every later item.
            switch (type) {
                case "slide":
                    items.add(
                            new CaseCard.CaseItemSlide(
                                    popNullableString(st),
                                    popNullableString(st)
                            )
                    );
                    break;
                case "question":
                    ArrayList<CaseCard.CaseAnswer> answers = new ArrayList<>();
                    String question = popNullableString(st);
                    // The answer count read here bounds the inner loop, so each answer consumes
                    // text, hint and correct flag.
                    int caseAnswerCnt = Integer.valueOf(popNullableString(st));
                    // The loop index j is passed as the fourth constructor argument, so the first
                    // answer gets 0 and the answers keep their stored order.
                    for (int j = 0; j < caseAnswerCnt; j++) {
                        answers.add(
                                new CaseCard.CaseAnswer(
                                        popNullableString(st),
                                        popNullableString(st),
                                        Boolean.valueOf(popNullableString(st)),
                                        j
                                )
                        );
                    }

                    items.add(new CaseCard.CaseItemQuestion(question, answers));
                    break;

                case "feedback":
                    items.add(new CaseCard.CaseItemFeedback(
                            popNullableString(st)
                    ));
                    // Any feedback item marks the card as requiring feedback; with no feedback
                    // item the flag is left as the constructor set it.
                    card.setRequiredFeedBack(true);
                    break;
                default:
                    throw new IllegalArgumentException("wtf??");
            }
        }

        card.setItems(items);

        return card;
    }

    /**
     * Mirrors encodeLongread: reads the item count, then text with one field or image with two,
     * and throws on any other tag.
     */
    private LongreadCard decodeLongread(LongreadCard card, CardEntity entity) {
        ArrayList<LongreadCard.LongreadItem> items = new ArrayList<>();

        java.util.Stack<String> st = splitToStack(entity.getSpecialCsv());

        int itemsCnt = Integer.valueOf(popNullableString(st));

        for (int i = 0; i < itemsCnt; i++) {
            String type = popNullableString(st);
            checkNotNull(type);

            LongreadCard.LongreadItem item;
            switch (type) {
                case "text":
                    item = new LongreadCard.LongreadText(popNullableString(st));
                    break;
                case "image":
                    item = new LongreadCard.LongreadImage(
                            popNullableString(st),
                            popNullableString(st)
                    );
                    break;
                default:
                    throw new IllegalArgumentException("wtf??");
            }

            items.add(item);
        }

        card.setItems(items);

        return card;
    }

    /**
     * Reads the comments-allowed and deleted flags from the JSON object built in encode; decode
     * has already checked that the string is not null.
     */
    private OpenQuestionCard decodeOpenQuestion(OpenQuestionCard card, CardEntity entity) {
        CardCommentSpecialObject object = gson.fromJson(entity.getSpecialCsv(), CardCommentSpecialObject.class);
        card.setCommentAllowed(object.isWithComments());
        card.setDeleted(object.isDeleted());
        return card;
    }

    /**
     * Pops the three header fields before the tag count, matching encodePhotomarks, then five
     * fields per tag.
     */
    private PhotomarksCard decodePhotomarks(PhotomarksCard card, CardEntity entity) {
        ArrayList<PhotomarksCard.PhotoTagsItem> items = new ArrayList<>();

        java.util.Stack<String> st = splitToStack(entity.getSpecialCsv());

        card.setImage(popNullableString(st));
        card.setQuestion(popNullableString(st));
        card.setCongratulations(popNullableString(st));
        int itemsCnt = Integer.valueOf(popNullableString(st));

        for (int i = 0; i < itemsCnt; i++) {

            // The stored ordinal indexes Type.values(), so a value outside the enum's range throws
            // ArrayIndexOutOfBoundsException; the three coordinates are parsed as floats.
            items.add(
                    new PhotomarksCard.PhotoTagsItem(
                            PhotomarksCard.PhotoTagsItem.Type.values()[Integer.valueOf(popNullableString(st))],
                            Float.valueOf(popNullableString(st)),
                            Float.valueOf(popNullableString(st)),
                            Float.valueOf(popNullableString(st)),
                            popNullableString(st)
                    )
            );
        }

        card.setItems(items);

        return card;
    }

    /**
     * Same JSON handling as decodeOpenQuestion, applied to a survey card.
     */
    private SurveyCard decodeSurvey(SurveyCard card, CardEntity entity) {
        CardCommentSpecialObject object = gson.fromJson(entity.getSpecialCsv(), CardCommentSpecialObject.class);
        card.setCommentAllowed(object.isWithComments());
        card.setDeleted(object.isDeleted());
        return card;
    }

    /**
     * Accepts both forms the special string can hold: JSON produced by encodeTest, or
     * count-prefixed delimited text with question and feedback groups.
     */
    private TestCard decodeTest(TestCard card, CardEntity entity) {
        ArrayList<TestItem> items = new ArrayList<>();

        // A null special string returns the card with its items left as the constructor set them,
        // unlike most other kinds, which reject null in decode.
        if (entity.getSpecialCsv() == null) {
            return card;
        }

        // Test data is stored either as JSON or as delimited text.
        if (isValidJson(entity.getSpecialCsv())) {
            applyTestWrapper(card, entity.getSpecialCsv());
        } else {

            // The delimited branch reads the item count and then question or feedback groups;
            // encodeTest never writes this form.
            Stack<String> st = splitToStack(entity.getSpecialCsv());

            int itemsCnt = Integer.valueOf(popNullableString(st));

            for (int i = 0; i < itemsCnt; i++) {
                String type = popNullableString(st);
                checkNotNull(type);

                switch (type) {
                    case "question":
                        ArrayList<TestAnswer> answers = new ArrayList<>();

                        // The question type is stored by ordinal of TestItemQuestionType, so an
                        // out-of-range number throws ArrayIndexOutOfBoundsException.
                        TestItemQuestionType questionType = TestItemQuestionType.values()[Integer.valueOf(popNullableString(st))];
                        String question = popNullableString(st);

                        int questionCnt = Integer.valueOf(popNullableString(st));

                        for (int j = 0; j < questionCnt; j++) {
                            // Each answer pops three string fields and a flag, and the first
                            // constructor argument is always null in this branch; Boolean.valueOf
                            // yields true only for the text true, ignoring case.
                            answers.add(
                                    new TestAnswer(
                                            null,
                                            popNullableString(st),
                                            popNullableString(st),
                                            popNullableString(st),
                                            Boolean.valueOf(popNullableString(st))
                                    )
                            );
                        }

                        items.add(
                                new TestItemQuestion(
                                        null,
                                        questionType,
                                        question,
                                        answers
                                )
                        );
                        break;
                    case "feedback":
                        items.add(
                                new TestItemFeedback(
                                        null,
                                        popNullableString(st)
                                )
                        );
                        break;
                    default:
                        throw new IllegalArgumentException("wtf??");
                }
            }

            card.setItems(items);
        }

        return card;
    }

    /**
     * The wrapper's blocks list becomes the card's items directly, the reverse of encodeTest.
     */
    private void applyTestWrapper(TestCard card, String specialCsv) {
        final TestCardSpecialWrapper wrapper = gson.fromJson(
                specialCsv,
                TestCardSpecialWrapper.class
        );

        card.setItems(wrapper.blocks);
    }

    /**
     * Pops the item count and then four fields per item in the order encodeTimeline wrote them.
     */
    private TimelineCard decodeTimeline(TimelineCard card, CardEntity entity) {
        ArrayList<TimelineCard.TimelineItem> items = new ArrayList<>();

        java.util.Stack<String> st = splitToStack(entity.getSpecialCsv());

        int itemsCnt = Integer.valueOf(popNullableString(st));

        for (int i = 0; i < itemsCnt; i++) {
            items.add(
                    new TimelineCard.TimelineItem(
                            popNullableString(st),
                            popNullableString(st),
                            popNullableString(st),
                            popNullableString(st)
                    )
            );
        }

        card.setItems(items);

        return card;
    }

    /**
     * Pops the one field written by encodeVideo and throws a NullPointerException if it is null.
     */
    private VideoCard decodeVideo(VideoCard card, CardEntity entity) {
        java.util.Stack<String> st = splitToStack(entity.getSpecialCsv());

        card.setVideoLinkUrl(Objects.requireNonNull(popNullableString(st)));

        return card;
    }

    /**
     * Identical in layout to decodeVideo; the YouTube link is the whole special string.
     */
    private YoutubeVideoCard decodeYoutube(YoutubeVideoCard card, CardEntity entity) {
        java.util.Stack<String> st = splitToStack(entity.getSpecialCsv());

        card.setVideoLinkUrl(Objects.requireNonNull(popNullableString(st)));

        return card;
    }

    /**
     * Returns false on any exception thrown while parsing, so decodeTest falls back to the
     * delimited reader.
     */
    private static Boolean isValidJson(String json) {
        try {
            new JsonParser().parse(json);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * The open question and survey encoders both serialise the same comment object, so their JSON
     * has the same shape.
     */
    private String encodeOpenQuestionComments(CardCommentSpecialObject comments) {
        return gson.toJson(comments);
    }

    private String encodeSurveyComments(CardCommentSpecialObject comments) {
        return gson.toJson(comments);
    }

    /**
     * The attempt count is written into the JSON and also returned by encode as a separate entity
     * column; decodeExam takes the larger of the two.
     */
    private String encodeExam(ExamCard card) {
        final ExamCardSpecialWrapper wrapper = new ExamCardSpecialWrapper(
                card.getAllAttempts(),
                card.hasTimer(),
                card.getTimeLimit(),
                card.getItems());

        return gson.toJson(wrapper);
    }

    /**
     * Stores link and version together as one JSON object that decodeScorm reads back.
     */
    private String encodeScorm(ScormCard card) {
        return gson.toJson(new ScormCardSpecialObject(card.getLink(), card.getVersion()));
    }

    /**
     * Picks the special-string encoder from the card's type and casts the card to the matching
     * subclass, so a card whose getType does not match its class throws ClassCastException.
     */
    @Override
    public CardEntity encode(BasicCard card) {
        String special = null;
        // Stays null for every kind except exam, so only exam rows get an attempt count column.
        Integer attempt = null;
        switch (card.getType()) {
            case UNSUPPORTED:
            case PHOTO:
                // These kinds have no extra data; the empty string still lets the entity carry a
                // non-null special value.
                special = "";
                break;
            case OPENQUESTION:
                OpenQuestionCard openQuestionCardCard = (OpenQuestionCard) card;
                special = encodeOpenQuestionComments(
                        new CardCommentSpecialObject(openQuestionCardCard.isDeleted(), openQuestionCardCard.isCommentsAllowed())
                );
                break;
            case SURVEY:
                SurveyCard surveyCardCard = (SurveyCard) card;
                special = encodeSurveyComments(
                        new CardCommentSpecialObject(surveyCardCard.isDeleted(), surveyCardCard.isCommentsAllowed())
                );
                break;
            // Duel cards are rejected in both directions with a RuntimeException.
            case DUEL:
                throw new RuntimeException("Duels should not be here!");
            case VIDEO:
                special = encodeVideo((VideoCard) card);
                break;
            case AUDIO:
                special = encodeAudio((AudioCard) card);
                break;
            case TIMELINE:
                special = encodeTimeline((TimelineCard) card);
                break;
            case LONGREAD:
                special = encodeLongread((LongreadCard) card);
                break;
            case PHOTOMARK:
                special = encodePhotomarks((PhotomarksCard) card);
                break;
            case TEST:
                special = encodeTest((TestCard) card);
                break;
            case CASE:
                special = encodeCase((CaseCard) card);
                break;
            case YOUTUBE:
                special = encodeYoutube((YoutubeVideoCard) card);
                break;
            case EXAM:
                ExamCard examCard = (ExamCard) card;
                special = encodeExam(examCard);
                attempt = examCard.getAllAttempts();
                break;
            case SCORM:
                special = encodeScorm((ScormCard) card);
                break;
            default:
                throw new IllegalArgumentException("wtf??");
        }

        // The type is stored as the BasicCard.Type ordinal, which decode turns back with values(),
        // so the enum's constant order has to stay fixed.
        return new CardEntity(
                card.getGuid(),
                card.getType().ordinal(),
                card.getLabel(),
                card.getImageUrl(),
                card.getDescription(),
                card.getTimestamp(),
                card.getFavoritesCount(),
                card.getLikesCount(),
                special,
                attempt
        );
    }

    /**
     * Requires guid, label, description and timestamp to be non-null and throws a
     * NullPointerException otherwise; image URL and counts may be null.
     */
    @Override
    public BasicCard decode(CardEntity input) {
        checkNotNull(input.getGuid());
        checkNotNull(input.getLabel());
        checkNotNull(input.getDescription());
        checkNotNull(input.getTimestamp());

        // An entity type outside the enum's range throws ArrayIndexOutOfBoundsException before any
        // case runs.
        switch (BasicCard.Type.values()[input.getType()]) {
            case UNSUPPORTED:
                return decodeUnsupported(input);
            case PHOTO:
                return new PhotoCard(
                        input.getGuid(),
                        input.getLabel(),
                        input.getImageUrl(),
                        input.getDescription(),
                        input.getTimestamp(),
                        input.getFavoriteCnt(),
                        input.getLikesCnt()
                );
            case OPENQUESTION:
                // The kinds checked here need a non-null special string; timeline, longread,
                // photomark and case are not checked but still fail while parsing a null string,
                // and test tolerates null.
                checkNotNull(input.getSpecialCsv());
                return decodeOpenQuestion(new OpenQuestionCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case SURVEY:
                checkNotNull(input.getSpecialCsv());
                return decodeSurvey(
                        new SurveyCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case DUEL:
                throw new RuntimeException("Duels should not be here!");
            case VIDEO:
                checkNotNull(input.getSpecialCsv());
                return decodeVideo(new VideoCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case AUDIO:
                checkNotNull(input.getSpecialCsv());
                return decodeAudio(new AudioCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case TIMELINE:
                return decodeTimeline(new TimelineCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case LONGREAD:
                return decodeLongread(new LongreadCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case PHOTOMARK:
                return decodePhotomarks(new PhotomarksCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case TEST:
                return decodeTest(new TestCard(
                        input.getGuid(),
                        input.getLabel(),
                        input.getImageUrl(),
                        input.getDescription(),
                        input.getTimestamp(),
                        input.getFavoriteCnt(),
                        input.getLikesCnt()
                ), input);

            case CASE:
                return decodeCase(new CaseCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case YOUTUBE:
                checkNotNull(input.getSpecialCsv());
                return decodeYoutube(new YoutubeVideoCard(
                                input.getGuid(),
                                input.getLabel(),
                                input.getImageUrl(),
                                input.getDescription(),
                                input.getTimestamp(),
                                input.getFavoriteCnt(),
                                input.getLikesCnt()
                        ),
                        input
                );
            case EXAM:
                checkNotNull(input.getSpecialCsv());
                return decodeExam(input);
            case SCORM:
                checkNotNull(input.getSpecialCsv());
                return decodeScorm(input);
            default:
                throw new IllegalArgumentException("wtf??");
        }
    }
}
