/*
 * Defines a GraphQL query that fetches one casino game by id: it holds the query text, its single
 * id variable, and immutable response classes for the nested casino → game → GameModel shape. A
 * caller builds it through the constructor or GameQueryBuilder, and either way the id ends up
 * wrapped in GameQueryVariables. The Apollo runtime writes those variables with their marshaller
 * and parses the reply with the mapper from responseFieldMapper. Parsing descends
 * GameQueryDataMapper → GameQueryCasinoMapper → GameQueryGameMapper, each reading the fields
 * listed in its static FIELDS array, and each data class's marshaller writes the same shape back
 * out. Every response class caches its toString and hashCode in transient volatile fields after
 * the first call.
 */
package com.tormebex.gamerepo;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.tormebex.gamerepo.model.GameModel;
import com.tormebex.gamerepo.type.CustomType;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameQuery extends GeneratedQuery<GameQuery.GameQueryData, Operation.Variables> {

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "Game";
        }
    };

    @Override
    public String operationId() {
        // A fixed string, not computed from queryDocument at runtime, so editing the document text
        // leaves this value unchanged.
        return "6562b30ae10d92bd5883289bb002865c07e2cf25b3b942227a357979ceeed01b";
    }

    @Override
    public String queryDocument() {
        // Every selection level asks for __typename because the mappers read it first;
        // GameQueryGameMapper needs it to decide whether the GameModel fragment applies.
        return "query Game($id: ID!) {\n"
                +"  casino {\n"
                +"    __typename\n"
                +"    game(id: $id) {\n"
                +"      __typename\n"
                +"      ...GameModel\n"
                +"    }\n"
                +"  }\n"
                +"}\n"
                +"fragment GameModel on CasinoGame {\n"
                +"  __typename\n"
                +"  id\n"
                +"  title\n"
                +"  image\n"
                +"  launchUrl\n"
                +"}";
    }

    @Override
    public GameQueryData wrapData(GameQueryData data) {
        return (GameQueryData)data;
    }

    @Override
    public Operation.Variables variables() {
        // Returns the GameQueryVariables built in the constructor, so the value map always holds
        // exactly the id given at construction.
        return variables;
    }

    @Override
    public com.apollographql.apollo.api.internal.ResponseFieldMapper<GameQueryData> responseFieldMapper() {
        // A fresh mapper chain is created on each call; its child mappers are then reused for
        // every nested object read through it.
        return new GameQueryData.GameQueryDataMapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    private final GameQueryVariables variables;

    /**
     * Rejects a null id here so that GameQueryVariables never stores null under the "id" key.
     */
    public GameQuery(@NotNull String id) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
        variables = new GameQueryVariables(id);
    }

    public static GameQueryBuilder builder() {
        return new GameQueryBuilder();
    }

    public static final class GameQueryBuilder {
        @NotNull
        private String id;

        GameQueryBuilder() {
        }

        public GameQueryBuilder setId(@NotNull String id) {
            this.id = id;
            return this;
        }

        public GameQuery build() {
            com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
            return new GameQuery(id);
        }
    }

    public static final class GameQueryVariables extends Operation.Variables {
        private final transient Map<String, Object> variablesMap;

        @NotNull
        final String id;
        {
            // The instance initializer runs before the constructor body, which is why the map
            // already exists when the constructor puts the id into it.
            variablesMap = new LinkedHashMap<>();
        }

        GameQueryVariables(@NotNull String id) {
            this.id = id;
            variablesMap.put("id", id);
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so they cannot change the variables after
            // construction.
            return Collections.unmodifiableMap(variablesMap);
        }

        @Override
        public com.apollographql.apollo.api.internal.InputFieldMarshaller marshaller() {
            return new com.apollographql.apollo.api.internal.InputFieldMarshaller() {
                @Override
                public void marshal(com.apollographql.apollo.api.internal.InputFieldWriter writer) throws IOException {
                    // Written with the ID custom type to match the declared $id: ID! type in
                    // queryDocument.
                    writer.writeCustom("id", CustomType.ID, id);
                }
            };
        }
    }

    public static final class GameQueryData implements Operation.Data {
        /**
         * Index 0 is the only entry; the marshaller and mapper both address the casino field by
         * this position. The optional flag is true, so a null casino is accepted.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forObject("casino", "casino", null, true, Collections.emptyList())
        };

        @Nullable
        final GameQueryCasino casino;

        /**
         * The three cache fields are written once the value is first needed; concurrent first
         * calls may each compute it, and since all data fields are final they produce the same
         * result.
         */
        private transient volatile String cachedString;

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHash;

        public GameQueryData(@Nullable GameQueryCasino casino) {
            this.casino = casino;
        }

        @Nullable
        public GameQueryCasino getCasino() {
            return this.casino;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes null for an absent casino; otherwise it writes __typename and then
                    // game in the order of GameQueryCasino.FIELDS.
                    writer.writeObject(FIELDS[0], casino != null ? new ResponseFieldMarshaller() {
                        @Override
                        public void marshal(ResponseWriter writer) {
                            writer.writeString(GameQueryCasino.FIELDS[0], casino.typename);
                            final GameQueryGame game = casino.game;
                            writer.writeObject(GameQueryCasino.FIELDS[1], game != null ? new ResponseFieldMarshaller() {
                                @Override
                                public void marshal(ResponseWriter writer) {
                                    writer.writeString(GameQueryGame.FIELDS[0], game.typename);
                                    final GameQueryGame.GameQueryGameFragments fragments = game.fragments;
                                    // The fragment marshaller runs immediately on the same writer,
                                    // so GameModel's fields are written directly into the game
                                    // object instead of into a nested one.
                                    new ResponseFieldMarshaller() {
                                        @Override
                                        public void marshal(ResponseWriter writer) {
                                            if (fragments.gameModel != null) {
                                                fragments.gameModel.marshaller().marshal(writer);
                                            }
                                        }
                                    }.marshal(writer);
                                }
                            } : null);
                        }
                    } : null);
                }
            };
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                // With no casino this yields "Data{casino=null}", since string concatenation
                // prints null references as "null".
                cachedString = "Data{"
                        + "casino=" + casino
                        + "}";
            }
            return cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GameQueryData) {
                GameQueryData that = (GameQueryData) o;
                // Null-aware comparison: two instances that both lack a casino compare equal.
                return ((this.casino == null) ? (that.casino == null) : this.casino.equals(that.casino));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Seeds with 1 and multiplies by 1000003 before XOR-ing the field hash; with a
                // null casino the result is 1000003 ^ 0 = 1000003. Int overflow simply wraps.
                int h = 1;
                h *= 1000003;
                h ^= (casino == null) ? 0 : casino.hashCode();
                cachedHash = h;
                hashCodeComputed = true;
            }
            return cachedHash;
        }

        public static final class GameQueryDataMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<GameQueryData> {
            /**
             * Created once per mapper and reused for every casino read through it.
             */
            final GameQueryCasino.GameQueryCasinoMapper casinoMapper = new GameQueryCasino.GameQueryCasinoMapper();

            @Override
            public GameQueryData map(ResponseReader reader) {
                // readObject only calls the nested reader when the field is present, so casino can
                // come back null.
                GameQueryCasino casino = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<GameQueryCasino>() {
                    @Override
                    public GameQueryCasino read(ResponseReader reader) {
                        return casinoMapper.read(reader);
                    }
                });
                return new GameQueryData(casino);
            }
        }
    }

    public static final class GameQueryCasino {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("game", "game", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(1)
                        .put("id", Collections.unmodifiableMap(new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build()))
                        .build()), true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final GameQueryGame game;

        private transient volatile String cachedString;

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHash;

        public GameQueryCasino(@NotNull String typename, @Nullable GameQueryGame game) {
            // Fails at construction if the response omitted __typename, keeping the NotNull field
            // non-null for equals and hashCode.
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            this.game = game;
        }

        @Nullable
        public GameQueryGame getGame() {
            return this.game;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Casino{"
                        + "__typename=" + typename + ", "
                        + "game=" + game
                        + "}";
            }
            return cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GameQueryCasino) {
                GameQueryCasino that = (GameQueryCasino) o;
                // typename is never null after construction, so it is compared directly; game may
                // be null and gets the null-aware check.
                return this.typename.equals(that.typename)
                        && ((this.game == null) ? (that.game == null) : this.game.equals(that.game));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                // Same scheme as GameQueryData, chained per field: ((1*1000003) ^ typenameHash) *
                // 1000003 ^ gameHash, with gameHash 0 when game is null.
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= (game == null) ? 0 : game.hashCode();
                cachedHash = h;
                hashCodeComputed = true;
            }
            return cachedHash;
        }

        public static final class GameQueryCasinoMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<GameQueryCasino> {
            final GameQueryGame.GameQueryGameMapper gameMapper = new GameQueryGame.GameQueryGameMapper();

            @Override
            public GameQueryCasino map(ResponseReader reader) {
                // Delegates to read so that the top-level mapper path and the nested ObjectReader
                // path in GameQueryDataMapper share one implementation.
                return read(reader);
            }

            public GameQueryCasino read(ResponseReader reader) {
                // Read before game so that the fields are consumed in the order of FIELDS.
                String typename = reader.readString(FIELDS[0]);
                GameQueryGame game = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<GameQueryGame>() {
                    @Override
                    public GameQueryGame read(ResponseReader reader) {
                        return gameMapper.read(reader);
                    }
                });
                return new GameQueryCasino(typename, game);
            }
        }
    }

    public static final class GameQueryGame {
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[] {"CasinoGame"})))
        };

        @NotNull
        final String typename;

        @NotNull
        final GameQueryGameFragments fragments;

        private transient volatile String cachedString;

        private transient volatile boolean hashCodeComputed;

        private transient volatile int cachedHash;

        public GameQueryGame(@NotNull String typename, @NotNull GameQueryGameFragments fragments) {
            this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
            // Both fields are required, so a game always carries a fragments holder even though it
            // holds only one fragment.
            this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public GameQueryGameFragments getFragments() {
            return this.fragments;
        }

        @Override
        public String toString() {
            if (cachedString == null) {
                cachedString = "Game{"
                        + "__typename=" + typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return cachedString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GameQueryGame) {
                GameQueryGame that = (GameQueryGame) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!hashCodeComputed) {
                int h = 1;
                h *= 1000003;
                h ^= typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                cachedHash = h;
                hashCodeComputed = true;
            }
            return cachedHash;
        }

        public static final class GameQueryGameMapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<GameQueryGame> {
            final GameQueryGameFragments.GameQueryGameFragmentsMapper fragmentsMapper = new GameQueryGameFragments.GameQueryGameFragmentsMapper();

            @Override
            public GameQueryGame map(ResponseReader reader) {
                return read(reader);
            }

            public GameQueryGame read(ResponseReader reader) {
                // Must be read before the fragment, because the fragment reader below uses this
                // value to decide whether GameModel applies.
                String typename = reader.readString(FIELDS[0]);
                GameQueryGameFragments fragments = reader.readFragment(FIELDS[1], new ResponseReader.ObjectReader<GameQueryGameFragments>() {
                    @Override
                    public GameQueryGameFragments read(ResponseReader reader) {
                        // Only CasinoGame results carry the GameModel fragment.
                        GameModel gameModel = GameModel.POSSIBLE_TYPES.contains(typename)
                                ? GameModel.GameModelMapper.readGameModel(reader) : null;
                        // If typename is not one of GameModel.POSSIBLE_TYPES, gameModel is null
                        // and this check throws, so parsing fails instead of building a game
                        // without its fragment.
                        return new GameQueryGameFragments(com.apollographql.apollo.api.internal.Utils.checkNotNull(gameModel, "gameModel == null"));
                    }
                });
                return new GameQueryGame(typename, fragments);
            }
        }

        public static final class GameQueryGameFragments {
            @NotNull
            final GameModel gameModel;

            private transient volatile String cachedString;

            private transient volatile boolean hashCodeComputed;

            private transient volatile int cachedHash;

            public GameQueryGameFragments(@NotNull GameModel gameModel) {
                // The null check here repeats the one in the mapper, so instances built directly
                // are also held to a non-null gameModel.
                this.gameModel = com.apollographql.apollo.api.internal.Utils.checkNotNull(gameModel, "gameModel == null");
            }

            @NotNull
            public GameModel getGameModel() {
                return this.gameModel;
            }

            @Override
            public String toString() {
                if (cachedString == null) {
                    cachedString = "Fragments{"
                            + "gameModel=" + gameModel
                            + "}";
                }
                return cachedString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof GameQueryGameFragments) {
                    GameQueryGameFragments that = (GameQueryGameFragments) o;
                    // Equality rests entirely on GameModel's own equals, since this holder has no
                    // other state.
                    return this.gameModel.equals(that.gameModel);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!hashCodeComputed) {
                    int h = 1;
                    h *= 1000003;
                    h ^= gameModel.hashCode();
                    cachedHash = h;
                    hashCodeComputed = true;
                }
                return cachedHash;
            }

            public static final class GameQueryGameFragmentsMapper {
                /**
                 * Holds a GameModelMapper instance, while GameQueryGameMapper reads the fragment
                 * through the static GameModel.GameModelMapper.readGameModel call.
                 */
                final GameModel.GameModelMapper gameModelMapper = new GameModel.GameModelMapper();
            }
        }
    }
}
