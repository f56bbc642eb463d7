/*
 * Converts a server card response (ResponseCardItem) into one of the domain card entities that
 * extend BasicCard. encode first checks the shared card body fields and gathers the parts every
 * card needs: description, hashtags and preview-image media qualities. It then switches on the
 * resolved card type to a per-type factory. Each factory casts the response's special payload to
 * its own DTO, checks it and copies it into a new entity. A missing description or tag list is
 * reported and replaced with a default, while most other missing fields throw. One media-quality
 * converter serves all factories, keyed by card id for the preview image and by the new entity's
 * guid for audio and video content.
 */
package app.card.mapping;

import com.oblezo.data.api.cardspecials.Answer;
import com.oblezo.data.api.cardspecials.AudioCardSpecial;
import com.oblezo.data.api.cardspecials.Block;
import com.oblezo.data.api.cardspecials.CardSpecial;
import com.oblezo.data.api.cardspecials.CaseCardSpecial;
import com.oblezo.data.api.cardspecials.ExamCardSpecialDTO;
import com.oblezo.data.api.cardspecials.FeedbackBlock;
import com.oblezo.data.api.cardspecials.LongreadCardSpecial;
import com.oblezo.data.api.cardspecials.OpenQuestionCardSpecialResponse;
import com.oblezo.data.api.cardspecials.PhotomarksCardSpecial;
import com.oblezo.data.api.cardspecials.QuestionBlock;
import com.oblezo.data.api.cardspecials.ScormCardSpecial;
import com.oblezo.data.api.cardspecials.SurveyCardSpecialResponse;
import com.oblezo.data.api.cardspecials.TestCardSpecial;
import com.oblezo.data.api.cardspecials.TimelineCardSpecial;
import com.oblezo.data.api.cardspecials.VideoCardSpecial;
import com.oblezo.data.api.responses.ResponseCardItem;
import com.oblezo.data.api.responses.ResponseCardItem.Body;
import com.oblezo.data.api.responses.photobank.ResponseAudioMediaQuality;
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;
import com.oblezo.domain.entity.cards.AudioCard;
import com.oblezo.domain.entity.cards.BasicCard;
import com.oblezo.domain.entity.cards.BasicCard.Type;
import com.oblezo.domain.entity.cards.CaseCard;
import com.oblezo.domain.entity.cards.CaseCard.CaseAnswer;
import com.oblezo.domain.entity.cards.CaseCard.CaseItem;
import com.oblezo.domain.entity.cards.CaseCard.CaseItemQuestion;
import com.oblezo.domain.entity.cards.ExamCard;
import com.oblezo.domain.entity.cards.LongreadCard;
import com.oblezo.domain.entity.cards.LongreadCard.LongreadItem;
import com.oblezo.domain.entity.cards.OpenQuestionCard;
import com.oblezo.domain.entity.cards.PhotoCard;
import com.oblezo.domain.entity.cards.PhotomarksCard;
import com.oblezo.domain.entity.cards.PhotomarksCard.PhotoTagsItem;
import com.oblezo.domain.entity.cards.ScormCard;
import com.oblezo.domain.entity.cards.SurveyCard;
import com.oblezo.domain.entity.cards.TestCard;
import com.oblezo.domain.entity.cards.TimelineCard;
import com.oblezo.domain.entity.cards.TimelineCard.TimelineItem;
import com.oblezo.domain.entity.cards.UnsupportedCard;
import com.oblezo.domain.entity.cards.VideoCard;
import com.oblezo.domain.entity.cards.YoutubeVideoCard;
import com.oblezo.domain.entity.cards.common.TestAnswer;
import com.oblezo.domain.entity.cards.common.TestItem;
import com.oblezo.domain.entity.cards.common.TestItemFeedback;
import com.oblezo.domain.entity.cards.common.TestItemQuestion;
import com.oblezo.domain.entity.cards.common.TestItemQuestionType;
import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.errors.ErrorCallback;
import app.common.DataConverter;
import app.common.MediaFactory;
import app.common.MediaUrlResolver;

import kotlin.Pair;
import kotlin.TuplesKt;

import ml.CollectionsKt;

import xl.Intrinsics;
import kotlin.math.MathKt;

/**
 * Only the response-to-entity direction does work here: every call goes through encode, and the
 * private create methods are reached only from its switch.
 */
public final class CardResponseMapper extends DataConverter<ResponseCardItem, BasicCard> {
  /**
   * Owner type passed with every media-quality conversion in this class, so all produced
   * MediaQuality lists are tagged as belonging to a card.
   */
  private static final MediaQuality.OwnerType CARD_OWNER_TYPE;
  /**
   * Turns one ResponseMediaQuality into the list of MediaQuality variants stored on an entity;
   * used for the preview image, audio content and video content.
   */
  private final MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaQualityConverter;

  static {
    new Companion();
    CARD_OWNER_TYPE = MediaQuality.OwnerType.CARD;
  }

  /**
   * A null errorCallback is replaced by the no-op ignoreError, so the missing description and tag
   * reports from encode always have a handler to go to.
   */
  public CardResponseMapper(MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaQualityConverter,
      ErrorCallback errorCallback) {
    super(errorCallback == null ? CardResponseMapper::ignoreError : errorCallback);
    this.mediaQualityConverter = mediaQualityConverter;
  }

  /**
   * Builds an AudioCard. The special must be an AudioCardSpecial with a non-null audio and
   * duration; any of these being null throws IllegalArgumentException carrying the card id. A
   * special of another type fails the cast with ClassCastException.
   */
  private BasicCard createAudioCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    AudioCardSpecial audioCardSpecial = (AudioCardSpecial) special;
    if (audioCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    ResponseAudioMediaQuality audio = audioCardSpecial.getAudio();
    if (audio == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'audio' is NULL");
    }
    Intrinsics.f(audio, "requireNotNull(audioCard\u2026audio' is NULL\"\n        }");
    Number rawDuration = audio.getDuration();
    if (rawDuration == null) {
      throw new IllegalArgumentException(
          "cardId =  " + cardBody.getId() + " field 'duration' is NULL");
    }
    // The raw duration is scaled by 1000 and rounded to a long, so a reported 12.3456 becomes
    // 12346 and 0.0004 becomes 0.
    long duration = MathKt.roundToLong(rawDuration.doubleValue() * 1000.0D);
    String cardId = cardBody.getId();
    String cardTitle = cardBody.getName();
    String previewImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage());
    AudioCard cardEntity = new AudioCard(cardId, cardTitle, previewImageUrl, description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setAudioDuration(duration);
    cardEntity.setImageContent(cardImageContent);
    MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaQualityConverter = this.mediaQualityConverter;
    // The audio content is converted only after the entity exists, because its guid, not the card
    // id, is the owner key passed to the converter.
    String guid = cardEntity.getGuid();
    Intrinsics.f(guid, "guid");
    cardEntity.setAudioContent(mediaQualityConverter.create(guid, null, null, CARD_OWNER_TYPE, audio));
    List<MediaQuality> audioContent = cardEntity.getAudioContent();
    Intrinsics.f(audioContent, "getAudioContent()");
    // The converter must yield at least one audio variant; an empty list throws
    // IllegalStateException, and the card is not returned.
    if (!(!audioContent.isEmpty())) {
      throw new IllegalStateException("Check failed.".toString());
    }
    // The playable link is resolved separately from the converted variants, straight from the same
    // audio response.
    cardEntity.setAudioLink(MediaUrlResolver.resolveFirstExtensionUrl(audio));
    return cardEntity;
  }

  /**
   * Builds a CaseCard whose items keep the order of the special's blocks. A null special, block
   * list or answer list, or a null isCorrect on any answer, throws IllegalArgumentException.
   * Slide, question and feedback blocks each map to their own CaseItem subtype.
   */
  private BasicCard createCaseCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    CaseCardSpecial caseCardSpecial = (CaseCardSpecial) special;
    if (caseCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    List<CaseCardSpecial.Block> blocks = caseCardSpecial.getBlocks();
    if (blocks == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    Intrinsics.f(blocks, "requireNotNull(caseCardSpecial.blocks)");
    List<CaseItem> items = new ArrayList<>(CollectionsKt.l(blocks, 10));
    for (CaseCardSpecial.Block block : blocks) {
      CaseItem item;
      // Slide images go through resolveKnownExtensionUrl like the card preview, while the slide
      // description is copied unchanged.
      if (block instanceof CaseCardSpecial.SlideBlock) {
        CaseCardSpecial.SlideBlock slideBlock = (CaseCardSpecial.SlideBlock) block;
        item = new CaseCard.CaseItemSlide(MediaUrlResolver.resolveKnownExtensionUrl(slideBlock.getImage()), slideBlock.getDescription());
      } else if (block instanceof CaseCardSpecial.QuestionBlock) {
        List<CaseCardSpecial.Answer> answers = ((CaseCardSpecial.QuestionBlock) block).getAnswers();
        if (answers == null) {
          throw new IllegalArgumentException("Required value was null.".toString());
        }
        Intrinsics.f(answers, "requireNotNull(block.answers)");
        List<CaseAnswer> caseAnswers = new ArrayList<>(CollectionsKt.l(answers, 10));
        // Each answer records its zero-based position in the block, so the third answer of a
        // question is stored with index 2. The same index appears in the error message when its
        // isCorrect is missing, for example answer[2].
        int i = 0;
        for (CaseCardSpecial.Answer answer : answers) {
          int nextIndex = i + 1;
          if (i < 0) {
            CollectionsKt.k();
          }
          String text = answer.getText();
          String hint = answer.getHint();
          Boolean isCorrect = answer.getIsCorrect();
          if (isCorrect == null) {
            throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " answer[" + i + "] field 'isCorrect' is NULL");
          }
          Intrinsics.f(isCorrect, "requireNotNull(answer.is\u2026                        }");
          caseAnswers.add(new CaseAnswer(text, hint, isCorrect, i));
          i = nextIndex;
        }
        item = new CaseItemQuestion(((CaseCardSpecial.QuestionBlock) block).getQuestion(), caseAnswers);
      } else {
        // Any block that is not a slide, question or feedback block stops the whole mapping with a
        // RuntimeException instead of being skipped.
        if (!(block instanceof CaseCardSpecial.FeedbackBlock)) {
          throw new RuntimeException("wtf??");
        }
        item = new CaseCard.CaseItemFeedback(((CaseCardSpecial.FeedbackBlock) block).getQuestion());
      }
      items.add(item);
    }
    String cardId = cardBody.getId();
    String cardTitle = cardBody.getName();
    String previewImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage());
    CaseCard cardEntity = new CaseCard(cardId, cardTitle, previewImageUrl, description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setItems(items);
    cardEntity.setImageContent(cardImageContent);
    return cardEntity;
  }

  /**
   * Builds an ExamCard. The block-to-item mapping matches createTestCard, and the exam adds an
   * attempt count, a timer flag and a time limit in seconds. Null blocks, null answers, a null
   * isCorrect or a null question type throw IllegalArgumentException, and an unknown question type
   * throws RuntimeException.
   */
  private BasicCard createExamCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    ExamCardSpecialDTO examCardSpecial = (ExamCardSpecialDTO) special;
    if (examCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    List<Block> blocks = examCardSpecial.getBlocks();
    if (blocks == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    List<TestItem> items = new ArrayList<>(CollectionsKt.l(blocks, 10));
    for (Block block : blocks) {
      TestItem item;
      if (block instanceof QuestionBlock) {
        List<Answer> testAnswers = ((QuestionBlock) block).getAnswers();
        if (testAnswers == null) {
          throw new IllegalArgumentException("Required value was null.".toString());
        }
        Intrinsics.f(testAnswers, "requireNotNull(block.answers)");
        List<TestAnswer> answers = new ArrayList<>(CollectionsKt.l(testAnswers, 10));
        for (Answer answer : testAnswers) {
          String id = answer.getId();
          String text = answer.getText();
          // Answer images are resolved to a URL just like card previews, so a TestAnswer holds a
          // plain string and never the media object.
          String image = MediaUrlResolver.resolveKnownExtensionUrl(answer.getImage());
          String hint = answer.getHint();
          Boolean isCorrect = answer.isCorrect();
          if (isCorrect == null) {
            throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " answer " + answer.getId() + " field 'isCorrect' is NULL");
          }
          Intrinsics.f(isCorrect, "requireNotNull(answer.is\u2026                        }");
          answers.add(new TestAnswer(id, text, image, hint, isCorrect));
        }
        // Only the exact strings text and image are accepted, mapped to TestItemQuestionType.TEXT
        // and IMAGE. Any other value, including different letter case such as Text, throws.
        String type = ((QuestionBlock) block).getType();
        if (type == null) {
          throw new IllegalArgumentException("Required value was null.".toString());
        }
        // 3556653 is "text".hashCode(), 100313435 is "image".hashCode()
        int hashCode = type.hashCode();
        // The hash comparison only narrows the choice; the equals calls that follow make sure a
        // different string with a colliding hash is still rejected.
        if (hashCode != 3556653) {
          if (hashCode != 100313435 || !type.equals("image")) {
            throw new RuntimeException("Unknown question type: " + ((QuestionBlock) block).getType());
          }
          item = new TestItemQuestion(((QuestionBlock) block).getId(), TestItemQuestionType.IMAGE, ((QuestionBlock) block).getQuestion(), answers);
        } else {
          if (!type.equals("text")) {
            throw new RuntimeException("Unknown question type: " + ((QuestionBlock) block).getType());
          }
          item = new TestItemQuestion(((QuestionBlock) block).getId(), TestItemQuestionType.TEXT, ((QuestionBlock) block).getQuestion(), answers);
        }
      } else {
        if (!(block instanceof FeedbackBlock)) {
          throw new RuntimeException("wtf??");
        }
        // Feedback items keep the block id, so the ids of both question and feedback items come
        // from the response blocks.
        item = new TestItemFeedback(block.getId(), ((FeedbackBlock) block).getQuestion());
      }
      items.add(item);
    }
    // The timer strings are parsed as whole numbers, and a missing minutes or seconds value counts
    // as 0. For example, minutes 2 and seconds 30 give 2 * 60 + 30 = 150, and a null active flag
    // means no timer.
    Pair<Boolean, Long> timerInfo;
    try {
      String minutes = examCardSpecial.getTimer().getMinutes();
      long timerMinutes = minutes != null ? Long.parseLong(minutes) : 0L;
      String seconds = examCardSpecial.getTimer().getSeconds();
      long timerSeconds = seconds != null ? Long.parseLong(seconds) : 0L;
      Boolean active = examCardSpecial.getTimer().getActive();
      timerInfo = TuplesKt.to(active != null ? active.booleanValue() : false, timerMinutes * 60L + timerSeconds);
    } catch (NumberFormatException e) {
      timerInfo = TuplesKt.to(Boolean.FALSE, 0L);
    }
    boolean hasTimer = timerInfo.component1().booleanValue();
    long timeLimit = timerInfo.component2().longValue();
    ExamCard cardEntity = new ExamCard(cardBody.getId(), cardBody.getName(), MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage()), description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setItems(items);
    cardEntity.setAllAttempts(examCardSpecial.getAttempts());
    cardEntity.setImageContent(cardImageContent);
    cardEntity.setHasTimer(hasTimer);
    cardEntity.setTimeLimit(timeLimit);
    // The non-empty check runs after every setter, so an exam with an empty block list fails with
    // IllegalStateException and is never returned.
    if (!(!items.isEmpty())) {
      throw new IllegalStateException("Check failed.".toString());
    }
    return cardEntity;
  }

  /**
   * Builds a LongreadCard from text and image blocks. Unlike the other block-based cards, a null
   * block list is not an error: the entity simply gets null items.
   */
  private BasicCard createLongreadCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    LongreadCardSpecial longreadCardSpecial = (LongreadCardSpecial) special;
    if (longreadCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    List<LongreadCardSpecial.Block> blocks = longreadCardSpecial.getBlocks();
    // items is null exactly when blocks is null, so the loop below runs only when there is a block
    // list to read.
    List<LongreadItem> items = (blocks == null ? null : new ArrayList<>(CollectionsKt.l(blocks, 10)));
    if (items != null) {
      for (LongreadCardSpecial.Block block : blocks) {
        LongreadItem item;
        if (block instanceof LongreadCardSpecial.BlockText) {
          item = new LongreadCard.LongreadText(((LongreadCardSpecial.BlockText) block).getDescription());
        } else {
          // A block that is neither text nor image aborts the mapping with a RuntimeException.
          if (!(block instanceof LongreadCardSpecial.BlockImage)) {
            throw new RuntimeException("wtf??");
          }
          item = new LongreadCard.LongreadImage(MediaUrlResolver.resolveKnownExtensionUrl(((LongreadCardSpecial.BlockImage) block).getImage()), ((LongreadCardSpecial.BlockImage) block).getTitle());
        }
        items.add(item);
      }
    }
    LongreadCard cardEntity = new LongreadCard(cardBody.getId(), cardBody.getName(), MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage()), description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setImageContent(cardImageContent);
    cardEntity.setItems(items);
    return cardEntity;
  }

  /**
   * Builds an OpenQuestionCard. Only the comments-allowed and deleted flags are taken from the
   * special, which must be non-null.
   */
  private BasicCard createOpenQuestionCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    OpenQuestionCardSpecialResponse openQuestionCardSpecial = (OpenQuestionCardSpecialResponse) special;
    if (openQuestionCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    OpenQuestionCard cardEntity = new OpenQuestionCard(cardBody.getId(), cardBody.getName(), MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage()), description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setCommentAllowed(openQuestionCardSpecial.isWithComments());
    cardEntity.setDeleted(openQuestionCardSpecial.isDeleted());
    cardEntity.setImageContent(cardImageContent);
    cardEntity.setHashTags(tags);
    return cardEntity;
  }

  /**
   * Builds a PhotoCard. It needs no special payload and gets only the shared fields, so its
   * pictures come solely through the image content list.
   */
  private BasicCard createPhotoCard(Body cardBody, List<MediaQuality> cardImageContent, List<String> tags,
      String description) {
    PhotoCard cardEntity = new PhotoCard(cardBody.getId(), cardBody.getName(), MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage()), description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setImageContent(cardImageContent);
    return cardEntity;
  }

  /**
   * Builds a PhotomarksCard whose marks come from the special's blocks. Each block needs a type, x
   * and y; a null in any of them throws IllegalArgumentException. The question, congratulations
   * text and image are copied as given.
   */
  private BasicCard createPhotomarksCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    PhotomarksCardSpecial photomarksCardSpecial = (PhotomarksCardSpecial) special;
    if (photomarksCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    List<PhotomarksCardSpecial.Block> blocks = photomarksCardSpecial.getBlocks();
    Intrinsics.f(blocks, "photomarksCardSpecial.blocks");
    List<PhotoTagsItem> items = new ArrayList<>(CollectionsKt.l(blocks, 10));
    for (PhotomarksCardSpecial.Block block : blocks) {
      String type = block.getType();
      if (type == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }
      Intrinsics.f(type, "requireNotNull(block.type)");
      Locale locale = Locale.getDefault();
      Intrinsics.f(locale, "getDefault()");
      // The type string is upper-cased with the default locale so it can match an enum constant
      // name. For example, a block type of "point" would look up POINT.
      String upperCaseType = type.toUpperCase(locale);
      Intrinsics.f(upperCaseType, "this as java.lang.String).toUpperCase(locale)");
      Number x = block.getX();
      if (x == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }
      Intrinsics.f(x, "requireNotNull(block.x)");
      Number y = block.getY();
      if (y == null) {
        throw new IllegalArgumentException("Required value was null.".toString());
      }
      Intrinsics.f(y, "requireNotNull(block.y)");
      // Enum.valueOf throws IllegalArgumentException when no constant has the upper-cased name, so
      // one unknown mark type fails the whole card. The x and y values are narrowed to float.
      items.add(new PhotoTagsItem(PhotomarksCard.PhotoTagsItem.Type.valueOf(upperCaseType),
          x.floatValue(), y.floatValue(), 0.1f, block.getDescription()));
    }
    String cardId = cardBody.getId();
    String cardTitle = cardBody.getName();
    String previewImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage());
    PhotomarksCard cardEntity = new PhotomarksCard(cardId, cardTitle, previewImageUrl, description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setImage(photomarksCardSpecial.getImage());
    cardEntity.setQuestion(photomarksCardSpecial.getQuestion());
    cardEntity.setCongratulations(photomarksCardSpecial.getCongratulations());
    cardEntity.setItems(items);
    cardEntity.setImageContent(cardImageContent);
    return cardEntity;
  }

  /**
   * Builds a ScormCard. The special's link and version are required and passed to the constructor,
   * and a null in either throws IllegalArgumentException with the card id.
   */
  private BasicCard createScormCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    ScormCardSpecial scormCardSpecial = (ScormCardSpecial) special;
    if (scormCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    String link = scormCardSpecial.getLink();
    if (link == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special.link' is NULL");
    }
    String version = scormCardSpecial.getVersion();
    if (version == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special.version' is NULL");
    }
    String cardId = cardBody.getId();
    if (cardId == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    String name = cardBody.getName();
    // A null name becomes an empty title. When called from encode this never happens, because
    // encode rejects a null name (and a null id) before dispatching.
    String cardTitle = name == null ? "" : name;
    String previewImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage());
    ScormCard cardEntity = new ScormCard(cardId, cardTitle, previewImageUrl, description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0, link, version);
    cardEntity.setHashTags(tags);
    cardEntity.setImageContent(cardImageContent);
    return cardEntity;
  }

  /**
   * Builds a SurveyCard. Like the open-question card, it takes only the comments-allowed and
   * deleted flags from a required special.
   */
  private BasicCard createSurveyCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    SurveyCardSpecialResponse surveyCardSpecial = (SurveyCardSpecialResponse) special;
    if (surveyCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    SurveyCard cardEntity = new SurveyCard(cardBody.getId(), cardBody.getName(), MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage()), description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setCommentAllowed(surveyCardSpecial.isWithComments());
    cardEntity.setDeleted(surveyCardSpecial.isDeleted());
    cardEntity.setHashTags(tags);
    cardEntity.setImageContent(cardImageContent);
    return cardEntity;
  }

  /**
   * Builds a TestCard. Blocks map to text or image question items and feedback items under the
   * same rules as createExamCard, but without any timer or attempt data.
   */
  private BasicCard createTestCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    TestCardSpecial testCardSpecial = (TestCardSpecial) special;
    if (testCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    List<Block> blocks = testCardSpecial.getBlocks();
    if (blocks == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    Intrinsics.f(blocks, "requireNotNull(testCardSpecial.blocks)");
    List<TestItem> items = new ArrayList<>(CollectionsKt.l(blocks, 10));
    for (Block block : blocks) {
      TestItem item;
      if (block instanceof QuestionBlock) {
        List<Answer> testAnswers = ((QuestionBlock) block).getAnswers();
        if (testAnswers == null) {
          throw new IllegalArgumentException("Required value was null.".toString());
        }
        Intrinsics.f(testAnswers, "requireNotNull(block.answers)");
        List<TestAnswer> answers = new ArrayList<>(CollectionsKt.l(testAnswers, 10));
        for (Answer answer : testAnswers) {
          String id = answer.getId();
          String text = answer.getText();
          String image = MediaUrlResolver.resolveKnownExtensionUrl(answer.getImage());
          String hint = answer.getHint();
          Boolean isCorrect = answer.isCorrect();
          if (isCorrect == null) {
            throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " answer " + answer.getId() + " field 'isCorrect' is NULL");
          }
          Intrinsics.f(isCorrect, "requireNotNull(answer.is\u2026                        }");
          answers.add(new TestAnswer(id, text, image, hint, isCorrect));
        }
        String type = ((QuestionBlock) block).getType();
        if (type == null) {
          throw new IllegalArgumentException("Required value was null.".toString());
        }
        // 3556653 is "text".hashCode(), 100313435 is "image".hashCode()
        int hashCode = type.hashCode();
        if (hashCode != 3556653) {
          if (hashCode != 100313435 || !type.equals("image")) {
            throw new RuntimeException("Unknown question type: " + ((QuestionBlock) block).getType());
          }
          item = new TestItemQuestion(((QuestionBlock) block).getId(), TestItemQuestionType.IMAGE, ((QuestionBlock) block).getQuestion(), answers);
        } else {
          if (!type.equals("text")) {
            throw new RuntimeException("Unknown question type: " + ((QuestionBlock) block).getType());
          }
          item = new TestItemQuestion(((QuestionBlock) block).getId(), TestItemQuestionType.TEXT, ((QuestionBlock) block).getQuestion(), answers);
        }
      } else {
        if (!(block instanceof FeedbackBlock)) {
          throw new RuntimeException("wtf??");
        }
        item = new TestItemFeedback(block.getId(), ((FeedbackBlock) block).getQuestion());
      }
      items.add(item);
    }
    TestCard cardEntity = new TestCard(cardBody.getId(), cardBody.getName(), MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage()), description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setItems(items);
    cardEntity.setImageContent(cardImageContent);
    // At least one item is required; an empty block list produces an IllegalStateException after
    // the entity has been filled in.
    if (!(!items.isEmpty())) {
      throw new IllegalStateException("Check failed.".toString());
    }
    return cardEntity;
  }

  /**
   * Builds a TimelineCard. A null special or block list throws IllegalArgumentException, and the
   * failure message here carries no card id.
   */
  private BasicCard createTimelineCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    TimelineCardSpecial timelineCardSpecial = (TimelineCardSpecial) special;
    if (timelineCardSpecial == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    List<TimelineCardSpecial.Block> blocks = timelineCardSpecial.getBlocks();
    if (blocks == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    Intrinsics.f(blocks, "requireNotNull(timeLineSpecial.blocks)");
    List<TimelineItem> items = new ArrayList<>(CollectionsKt.l(blocks, 10));
    for (TimelineCardSpecial.Block block : blocks) {
      // Title, description, image and date are copied unchanged. The block image is passed as it
      // arrives, not resolved through MediaUrlResolver as card and slide images are.
      items.add(new TimelineItem(block.getTitle(), block.getDescription(), block.getImage(), block.getDate()));
    }
    String cardId = cardBody.getId();
    String cardTitle = cardBody.getName();
    String previewImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage());
    TimelineCard cardEntity = new TimelineCard(cardId, cardTitle, previewImageUrl, description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setItems(items);
    cardEntity.setImageContent(cardImageContent);
    return cardEntity;
  }

  /**
   * Fallback entity for a type that encode cannot map. It keeps the shared fields, so such a card
   * still shows a title, preview, tags and description.
   */
  private BasicCard createUnsupportedCard(Body cardBody, List<MediaQuality> imageContent,
      List<String> tags, String description) {
    String cardId = cardBody.getId();
    if (cardId == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    String name = cardBody.getName();
    UnsupportedCard cardEntity = new UnsupportedCard(cardId, name == null ? "" : name,
        MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage()), description,
        parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    cardEntity.setImageContent(imageContent);
    return cardEntity;
  }

  /**
   * Builds a VideoCard for a video response whose hasVersions is true, the case resolveCardType
   * maps to VIDEO. The video response and its hasVersions flag must be present.
   */
  private BasicCard createVideoCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    VideoCardSpecial videoCardResponseSpecial = (VideoCardSpecial) special;
    if (videoCardResponseSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    ResponseMediaQuality video = videoCardResponseSpecial.getVideo();
    if (video == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    Intrinsics.f(video, "requireNotNull(videoCardResponseSpecial.video)");
    if (video.getHasVersions() == null) {
      throw new IllegalStateException("Required value was null.".toString());
    }
    String cardId = cardBody.getId();
    Intrinsics.d(cardId);
    String cardTitle = cardBody.getName();
    Intrinsics.d(cardTitle);
    String previewImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage());
    Intrinsics.d(previewImageUrl);
    VideoCard cardEntity = new VideoCard(cardId, cardTitle,
        previewImageUrl, description, parseDateTime(cardBody.getPublishedAt()), 0, 0);
    cardEntity.setHashTags(tags);
    // The playback URL is taken from the first extension URL of the video response and stored
    // separately from the converted quality variants.
    String videoLinkUrl = MediaUrlResolver.resolveFirstExtensionUrl(video);
    Intrinsics.d(videoLinkUrl);
    cardEntity.setVideoLinkUrl(videoLinkUrl);
    cardEntity.setImageContent(cardImageContent);
    MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaQualityConverter = this.mediaQualityConverter;
    String guid = cardEntity.getGuid();
    Intrinsics.f(guid, "guid");
    // As with audio, conversion uses the entity guid as owner key and must yield at least one
    // variant, or an IllegalStateException is thrown.
    cardEntity.setVideoContent(mediaQualityConverter.create(guid, null, null, CARD_OWNER_TYPE, video));
    if (!(!cardEntity.getVideoContent().isEmpty())) {
      throw new IllegalStateException("Check failed.".toString());
    }
    return cardEntity;
  }

  /**
   * Builds a YoutubeVideoCard for a video response whose hasVersions is false. The stored video
   * link is the extracted YouTube id, not the full URL.
   */
  private BasicCard createYoutubeCard(CardSpecial special, Body cardBody, List<MediaQuality> cardImageContent,
      List<String> tags, String description) {
    VideoCardSpecial videoCardSpecial = (VideoCardSpecial) special;
    if (videoCardSpecial == null) {
      throw new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'special' is NULL");
    }
    ResponseMediaQuality video = videoCardSpecial.getVideo();
    if (video == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    Intrinsics.f(video, "requireNotNull(videoCardSpecial.video)");
    if (video.getHasVersions() == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    String cardId = cardBody.getId();
    Intrinsics.d(cardId);
    String cardTitle = cardBody.getName();
    Intrinsics.d(cardTitle);
    String previewImageUrl = MediaUrlResolver.resolveKnownExtensionUrl(cardBody.getImage());
    Intrinsics.d(previewImageUrl);
    YoutubeVideoCard cardEntity = new YoutubeVideoCard(cardId, cardTitle,
        previewImageUrl, description, parseDateTime(cardBody.getPublishedAt()), 0, 0);
    // Captures the 11-character YouTube video id from the supported URL forms
    Pattern youtubePattern = Pattern
        .compile(
            "(?:youtube(?:-nocookie)?\\.com/(?:[^/\\n\\s]+/\\S+/|(?:v|e(?:mbed)?)/|\\S*?[?&]v=)|youtu.be/)([a-zA-Z0-9_-]{11})");
    String videoUrl = video.getUrl();
    Intrinsics.d(videoUrl);
    Matcher youtubeMatcher = youtubePattern.matcher(videoUrl);
    // The first match in the URL supplies group 1, the 11 id characters that follow a watch?v=
    // query, an embed, v or e path segment, or the short youtu.be host.
    youtubeMatcher.find();
    String videoId = youtubeMatcher.group(1);
    // The entity's link field receives the bare id, or an empty string when group 1 is null.
    cardEntity.setVideoLinkUrl(videoId == null ? "" : videoId);
    cardEntity.setHashTags(tags);
    cardEntity.setImageContent(cardImageContent);
    MediaFactory<ResponseMediaQuality, List<MediaQuality>> mediaQualityConverter = this.mediaQualityConverter;
    String guid = cardEntity.getGuid();
    Intrinsics.f(guid, "guid");
    // Video content is still converted from the full video response, so the quality variants are
    // kept alongside the extracted id.
    cardEntity.setVideoContent(mediaQualityConverter.create(guid, null, null, CARD_OWNER_TYPE, videoCardSpecial.getVideo()));
    if (!(!cardEntity.getVideoContent().isEmpty())) {
      throw new IllegalStateException("Check failed.".toString());
    }
    return cardEntity;
  }

  /**
   * A missing description does not stop mapping: it goes to reportError as an
   * IllegalArgumentException carrying the card id, and an empty string is used instead.
   */
  private String extractDescription(Body cardBody) {
    String description;
    if (((description = cardBody.getDescription()) == null)) {
      reportError(new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'description' is NULL"));
      description = "";
    }
    return description;
  }

  /**
   * A missing tag list does not stop mapping either: it is replaced by the list from
   * CollectionsKt.f, and the problem goes to reportError.
   */
  private List<String> extractTags(Body cardBody) {
    List<String> tags;
    if (((tags = cardBody.getTags()) == null)) {
      tags = CollectionsKt.f();
      reportError(new IllegalArgumentException("cardId =  " + cardBody.getId() + " field 'tags' is NULL"));
    }
    return tags;
  }

  /**
   * Splits the single video type string into two entity types. hasVersions true means VIDEO and
   * false means YOUTUBE. A missing special, video or flag throws IllegalArgumentException, and a
   * special that is not a VideoCardSpecial fails the cast.
   */
  private Type resolveCardType(ResponseCardItem responseCard) {
    VideoCardSpecial videoResponseSpecial = (VideoCardSpecial) responseCard
        .getSpecial();
    if (videoResponseSpecial == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    ResponseMediaQuality videoResponse = videoResponseSpecial.getVideo();
    if (videoResponse == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    Intrinsics.f(videoResponse, "requireNotNull(videoCardResponseSpecial.video)");
    Boolean hasVersions = videoResponse.getHasVersions();
    if (hasVersions == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }
    return hasVersions.booleanValue() ? Type.VIDEO : Type.YOUTUBE;
  }

  /**
   * Default error handler used when no callback is supplied; it drops every reported error.
   */
  private static final void ignoreError(Throwable error) {
  }

  /**
   * Entry point for mapping. It checks the card body, id, name and type in that order, throwing
   * IllegalArgumentException at the first null. It then collects the shared fields and hands them
   * to the factory for the resolved type.
   */
  @Override
  public BasicCard encode(ResponseCardItem response) {
    Intrinsics.g(response, "response");
    Body cardBody = response.getCard();
    if (cardBody == null) {
      throw new IllegalArgumentException("card is NULL".toString());
    }
    String cardId = cardBody.getId();
    if (cardId == null) {
      throw new IllegalArgumentException("field 'id' is NULL".toString());
    }
    if (cardBody.getName() == null) {
      throw new IllegalArgumentException("cardId =  " + cardId + " field 'name' is NULL");
    }
    String cardType = cardBody.getType();
    if (cardType == null) {
      throw new IllegalArgumentException("cardId =  " + cardId + " field 'type' is NULL");
    }
    // Description and tags are extracted before the type is resolved, so their reports are sent
    // even when the later per-type mapping throws.
    String cardDescription = extractDescription(cardBody);
    List<String> cardTags = extractTags(cardBody);
    // A video type string goes to resolveCardType, which reads the special to choose between VIDEO
    // and YOUTUBE. Every other string goes through Type.getType.
    Type cardTypeEnum = Intrinsics.b("video", cardType) ? resolveCardType(response) : Type.getType(cardType);
    ResponseMediaQuality previewImage = cardBody.getImage();
    // The preview image is converted once here and shared by every factory. It is keyed by the
    // card id, not the entity guid, and the list is null when the card has no image.
    List<MediaQuality> cardImageContent = previewImage == null ? null : mediaQualityConverter
        .create(cardId, null, null, CARD_OWNER_TYPE, previewImage);
    CardSpecial special = response.getSpecial();
    // A type string that Type.getType cannot resolve yields the unsupported card instead of an
    // error.
    if (cardTypeEnum == null) {
      return createUnsupportedCard(cardBody, cardImageContent, cardTags, cardDescription);
    }
    switch (cardTypeEnum) {
    case PHOTOMARK:
      return createPhotomarksCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case EXAM:
      return createExamCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case CASE:
      return createCaseCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case SURVEY:
      return createSurveyCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case OPENQUESTION:
      return createOpenQuestionCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case TIMELINE:
      return createTimelineCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case YOUTUBE:
      return createYoutubeCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case PHOTO:
      return createPhotoCard(cardBody, cardImageContent, cardTags, cardDescription);
    case AUDIO:
      return createAudioCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case VIDEO:
      return createVideoCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case TEST:
      return createTestCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case LONGREAD:
      return createLongreadCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    case SCORM:
      return createScormCard(special, cardBody, cardImageContent, cardTags, cardDescription);
    }
    // Reached only for an enum constant with no case in the switch, which also gets the
    // unsupported card.
    return createUnsupportedCard(cardBody, cardImageContent, cardTags, cardDescription);
  }

  @Override
  public ResponseCardItem decode(BasicCard card) {
    Intrinsics.g(card, "card");
    throw new RuntimeException("Not implemented!");
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
