/*
 * Holds one game record read from a GraphQL response and can write it back out.
 * GameModelMapper.readGameModel reads the five fields in the order of $responseFields and passes
 * them to the constructor, which rejects a null typename, id or title. marshaller writes the same
 * fields through the same table. equals and hashCode compare all five fields, and toString and
 * hashCode cache their results in transient volatile fields, which works because every data field
 * is final.
 */
package com.tormebex.gamerepo.model;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.tormebex.gamerepo.type.CustomType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameModel {
  /**
   * Field table shared by reading and writing: index 0 is __typename, 1 is id (a custom ID
   * scalar), 2 is title, 3 is image and 4 is launchUrl. The fourth ResponseField argument marks
   * image and launchUrl as optional. Reordering the entries would break the index lookups in
   * marshaller and readGameModel.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("launchUrl", "launchUrl", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Type names this model accepts, held in a list that cannot be modified.
   */
  public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("CasinoGame"));

  @NotNull
  final String typename;

  @NotNull
  final String gameId;

  @NotNull
  final String title;

  @Nullable
  final String image;

  @Nullable
  final String launchUrl;

  /**
   * Cached toString result, null until the first call. Threads racing on the first call may each
   * build it, but they build equal strings.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Set only after $hashCode has been stored, so a thread that sees true also sees the stored
   * hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public GameModel(@NotNull String typename, @NotNull String gameId, @NotNull String title,
      @Nullable String image, @Nullable String launchUrl) {
    // checkNotNull fails at once with the given message when a required value is null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.gameId = Utils.checkNotNull(gameId, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.image = image;
    this.launchUrl = launchUrl;
  }

  @NotNull
  public final String gameId() {
    return this.gameId;
  }

  @NotNull
  public final String title() {
    return this.title;
  }

  @Nullable
  public final String image() {
    return this.image;
  }

  @Nullable
  public final String launchUrl() {
    return this.launchUrl;
  }

  public final ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], GameModel.this.typename);
        // id goes through writeCustom so the CustomType.ID scalar handles it. The cast holds
        // because entry 1 was built by forCustomType.
        writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], GameModel.this.gameId);
        writer.writeString($responseFields[2], GameModel.this.title);
        writer.writeString($responseFields[3], GameModel.this.image);
        writer.writeString($responseFields[4], GameModel.this.launchUrl);
      }
    };
  }

  @Override
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "GameModel{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.gameId + ", "
          + "title=" + this.title + ", "
          + "image=" + this.image + ", "
          + "launchUrl=" + this.launchUrl
          + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GameModel) {
      GameModel that = (GameModel) o;
      // image and launchUrl may be null, so they are compared null-safely. The other three fields
      // were checked non-null at construction.
      return this.typename.equals(that.typename)
          && this.gameId.equals(that.gameId)
          && this.title.equals(that.title)
          && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
          && ((this.launchUrl == null) ? (that.launchUrl == null) : this.launchUrl.equals(that.launchUrl));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Each field is folded in order by multiplying by 1000003 and then xoring in its hash. A
      // null optional field contributes 0.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.gameId.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= (this.image == null) ? 0 : this.image.hashCode();
      h *= 1000003;
      h ^= (this.launchUrl == null) ? 0 : this.launchUrl.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class GameModelMapper implements ResponseFieldMapper<GameModel> {
    @Override
    public GameModel map(ResponseReader reader) {
      return readGameModel(reader);
    }

    /**
     * Static so callers can read a GameModel without a mapper instance. A null required field
     * coming from the reader makes the constructor throw.
     */
    public static GameModel readGameModel(ResponseReader reader) {
      final String typename = reader.readString($responseFields[0]);
      final String gameId = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String image = reader.readString($responseFields[3]);
      final String launchUrl = reader.readString($responseFields[4]);
      return new GameModel(typename, gameId, title, image, launchUrl);
    }
  }
}
