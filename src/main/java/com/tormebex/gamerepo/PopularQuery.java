/*
 * Defines the parameterless GraphQL query named Popular, which asks for the casino's popular games
 * and turns the response into immutable value objects. Parsing starts at responseFieldMapper:
 * PopularDataMapper reads the optional casino object, PopularCasinoMapper reads its __typename and
 * the popularGames list, and PopularGameMapper reads each game's __typename before passing the
 * same JSON object to the GameModel mapper through a fragment field with a type condition.
 * Marshalling follows the same path in reverse: each object writes its own fields and hands nested
 * objects to their marshallers. Each value class builds its toString and hashCode once, on first
 * call, and then reuses them.
 */
package com.tormebex.gamerepo;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.tormebex.gamerepo.model.GameModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The query declares no arguments, so all instances behave alike; the query text, identifier and
 * name are shared static constants, and instances come from the constructor or builder().
 */
@SuppressWarnings("all")
public final class PopularQuery extends GeneratedQuery<PopularQuery.PopularData, Operation.Variables> {
    /**
     * Name returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "Popular";
        }
    };

    /**
     * Fixed identifier returned by operationId(), held as an opaque string and not computed at
     * runtime here.
     */
    static final String OPERATION_ID = "7639238533f696c597e378c0132e1dbd551cb9998c3d42f9a8fc1dbaafb379ef";

    /**
     * Set only to Operation.EMPTY_VARIABLES, because the query takes no arguments.
     */
    private final Operation.Variables variables;

    public PopularQuery() {
        variables = Operation.EMPTY_VARIABLES;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public PopularData wrapData(PopularData data) {
        return (PopularData) data;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public OperationName name() {
        return operationName;
    }

    @Override
    public ResponseFieldMapper<PopularData> responseFieldMapper() {
        return new PopularData.PopularDataMapper();
    }

    @NotNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The constructor is package-private, so code outside this package gets a builder through
     * builder(); with no variables to set, build() simply creates a new query.
     */
    public static final class Builder {
        Builder() {
        }

        @NotNull
        public PopularQuery build() {
            return new PopularQuery();
        }
    }

    /**
     * Root of the response, holding the top-level casino field, which may be null.
     */
    public static final class PopularData implements Operation.Data {
        /**
         * Single top-level field: response key and field name are both casino, it takes no
         * arguments, and optional is true, so a null casino is accepted.
         */
        final static ResponseField[] fields = {
                ResponseField.forObject("casino", "casino", null, true, Collections.emptyList())
        };

        @Nullable
        final PopularCasino casino;

        /**
         * Cached toString result; transient so Java serialization skips it, and volatile so a
         * value stored by one thread is visible to others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Separate flag marks the hash as computed, since a real hash of 0 can't be told apart
         * from the unset default.
         */
        private transient volatile boolean $hashCodeMemoized;

        public PopularData(@Nullable PopularCasino casino) {
            this.casino = casino;
        }

        @Nullable
        public PopularCasino getCasino() {
            return this.casino;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public ResponseFieldMarshaller marshaller() {
            // Writes casino through its own marshaller, or a null object when absent, under the
            // same field descriptor the mapper reads.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(fields[0], casino != null ? casino.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // With no casino the cached string is Data{casino=null}; it is built on the first call
            // and returned as is afterwards.
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "casino=" + this.casino
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PopularQuery.PopularData) {
                PopularQuery.PopularData that = (PopularQuery.PopularData) o;
                // Null-aware comparison: two instances whose casinos are both null are equal;
                // otherwise the casinos' equals decides.
                return this.casino == null ? (that.casino == null) : this.casino.equals(that.casino);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Multiply then XOR in int arithmetic, which wraps on overflow; with a null casino
                // the result is 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (this.casino == null) ? 0 : this.casino.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds PopularData from a ResponseReader; casinoMapper is created once per mapper
         * instance and reused on each read.
         */
        public static final class PopularDataMapper implements ResponseFieldMapper<PopularData> {
            final PopularCasino.PopularCasinoMapper casinoMapper = new PopularCasino.PopularCasinoMapper();

            @Override
            public PopularData map(ResponseReader reader) {
                // The object reader hands the nested casino reader to readCasino, which reads
                // __typename and popularGames from it.
                final PopularCasino casino = reader.readObject(fields[0], new ResponseReader.ObjectReader<PopularCasino>() {
                    @Override
                    public PopularCasino read(ResponseReader reader) {
                        return casinoMapper.readCasino(reader);
                    }
                });
                return new PopularData(casino);
            }
        }
    }

    /**
     * Casino object with a required __typename and an optional list of popular games.
     */
    public static final class PopularCasino {
        /**
         * Index 0 is __typename (optional false) and index 1 is popularGames (optional true); the
         * marshaller and mapper address fields by these indices, so their order must stay in step
         * with that code.
         */
        final static ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("popularGames", "popularGames", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final List<PopularGame> popularGames;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PopularCasino(@NotNull String typename, @Nullable List<PopularGame> popularGames) {
            // A null __typename makes checkNotNull throw with the message __typename == null,
            // while a null games list is stored as given.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.popularGames = popularGames;
        }

        @Nullable
        public List<PopularGame> getPopularGames() {
            return this.popularGames;
        }

        @SuppressWarnings("ConstantConditions")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // Each game is written as a nested object by its own marshaller, in list
                    // order.
                    writer.writeList(fields[1], popularGames, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (PopularGame popularGame : (List<PopularGame>) items) {
                                listItemWriter.writeObject(popularGame.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Casino{"
                        + "__typename=" + this.typename + ", "
                        + "popularGames=" + this.popularGames
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PopularQuery.PopularCasino) {
                PopularQuery.PopularCasino that = (PopularQuery.PopularCasino) o;
                // typename can't be null after construction, so it is compared directly; only the
                // list needs a null check.
                return this.typename.equals(that.typename)
                        && (this.popularGames == null ? (that.popularGames == null) : this.popularGames.equals(that.popularGames));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Two rounds of multiply-then-XOR: h = ((1000003 ^ typename hash) * 1000003) ^
                // list hash, with int overflow wrapping; a null list adds 0.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.popularGames == null) ? 0 : this.popularGames.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class PopularCasinoMapper implements ResponseFieldMapper<PopularCasino> {
            final PopularGame.PopularGameMapper popularGameMapper = new PopularGame.PopularGameMapper();

            @Override
            public PopularCasino map(ResponseReader reader) {
                // map and the nested read from PopularDataMapper share readCasino, so both paths
                // parse the casino the same way.
                return readCasino(reader);
            }

            public PopularCasino readCasino(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                // Each list item is read as an object and turned into a PopularGame by the shared
                // popularGameMapper.
                final List<PopularGame> popularGames = reader.readList(fields[1], new ResponseReader.ListReader<PopularGame>() {
                    @Override
                    public PopularGame read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<PopularGame>() {
                            @Override
                            public PopularGame read(ResponseReader reader) {
                                return popularGameMapper.readPopularGame(reader);
                            }
                        });
                    }
                });
                return new PopularCasino(typename, popularGames);
            }
        }
    }

    /**
     * One entry of popularGames: its __typename plus the GameModel fragment data read from the
     * same JSON object.
     */
    public static final class PopularGame {
        /**
         * Index 1 is a fragment field keyed by __typename with a type condition on CasinoGame,
         * matching the GameModel spread in QUERY_DOCUMENT.
         */
        final static ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList(
                        ResponseField.Condition.typeCondition(new String[] {"CasinoGame"})
                ))
        };

        @NotNull
        final String typename;

        @NotNull
        final PopularFragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PopularGame(@NotNull String typename, @NotNull PopularFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // fragments is required, so a game built without fragment data fails here with
            // fragments == null.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public PopularFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename is written first, then the fragment's marshaller writes into the
                    // same writer, so GameModel fields land on the game object itself and not in a
                    // nested object.
                    writer.writeString(fields[0], typename);
                    final PopularFragments fragments = PopularGame.this.fragments;
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "PopularGame{"
                        + "__typename=" + this.typename + ", "
                        + "fragments=" + this.fragments
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PopularQuery.PopularGame) {
                PopularQuery.PopularGame that = (PopularQuery.PopularGame) o;
                return this.typename.equals(that.typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class PopularGameMapper implements ResponseFieldMapper<PopularGame> {
            final PopularFragments.PopularFragmentsMapper fragmentsMapper = new PopularFragments.PopularFragmentsMapper();

            @Override
            public PopularGame map(ResponseReader reader) {
                return readPopularGame(reader);
            }

            public PopularGame readPopularGame(ResponseReader reader) {
                // typename has to be read before the fragment, because the inner reader below uses
                // it to decide whether GameModel applies.
                final String typename = reader.readString(fields[0]);
                final PopularFragments fragments = reader.readFragment(fields[1], new ResponseReader.ObjectReader<PopularFragments>() {
                    @Override
                    public PopularFragments read(ResponseReader reader) {
                        // Only read the GameModel fragment when the concrete type supports it
                        final GameModel gameModel = GameModel.POSSIBLE_TYPES.contains(typename) ?
                                fragmentsMapper.gameModelMapper.map(reader) : null;
                        // For a typename outside GameModel.POSSIBLE_TYPES, gameModel stays null
                        // and checkNotNull throws with gameModel == null, so no game is produced
                        // without fragment data.
                        return new PopularFragments(Utils.checkNotNull(gameModel, "gameModel == null"));
                    }
                });
                return new PopularGame(typename, fragments);
            }
        }

        /**
         * Holds the fragments spread on a game; here that is only GameModel, which is required.
         */
        public static final class PopularFragments {
            @NotNull
            final GameModel gameModel;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public PopularFragments(@NotNull GameModel gameModel) {
                // Rejects a null GameModel with the message gameModel == null, so the getter never
                // returns null.
                this.gameModel = Utils.checkNotNull(gameModel, "gameModel == null");
            }

            @NotNull
            public GameModel getGameModel() {
                return this.gameModel;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        GameModel gameModel = PopularFragments.this.gameModel;
                        if (gameModel != null) {
                            gameModel.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    // Built once from GameModel's own toString, as Fragments{gameModel=...}.
                    this.$toString = "Fragments{"
                            + "gameModel=" + this.gameModel
                            + "}";
                }
                return this.$toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof PopularQuery.PopularGame.PopularFragments) {
                    PopularQuery.PopularGame.PopularFragments that = (PopularQuery.PopularGame.PopularFragments) o;
                    // Equality and the hash below depend only on GameModel's equals and hashCode;
                    // the hash is 1000003 ^ GameModel hash.
                    return this.gameModel.equals(that.gameModel);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.gameModel.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Holds a single GameModel mapper that PopularGameMapper's fragment reader calls
             * directly; this class is not itself a ResponseFieldMapper.
             */
            public static final class PopularFragmentsMapper {
                final GameModel.GameModelMapper gameModelMapper = new GameModel.GameModelMapper();
            }
        }
    }

    /**
     * Query text returned by queryDocument(); its selections must line up with the fields arrays:
     * __typename and popularGames under casino, and for each game __typename plus the GameModel
     * fragment on CasinoGame (__typename, id, title, image, launchUrl), whose fields GameModel's
     * mapper reads.
     */
    public final static String QUERY_DOCUMENT = "query Popular {\n" +
            "  casino {\n" +
            "    __typename\n" +
            "    popularGames {\n" +
            "      __typename\n" +
            "      ...GameModel\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment GameModel on CasinoGame {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  image\n" +
            "  launchUrl\n" +
            "}";
}
