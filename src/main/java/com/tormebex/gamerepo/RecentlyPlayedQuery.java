/*
 * Defines the parameterless GraphQL query named RecentlyPlayed, which fetches the casino's
 * recently played games and maps the response into immutable value objects. Reading runs top down
 * from responseFieldMapper: RecentlyPlayedDataMapper reads the nullable casino,
 * RecentlyPlayedCasinoMapper reads its __typename and the recentlyPlayedGames list, and
 * RecentlyPlayedGameMapper reads each game's __typename and then fills the GameModel fragment from
 * the same JSON object. Writing reverses that path, with each object emitting its own fields and
 * delegating nested ones to their marshallers. Each value class computes toString and hashCode
 * lazily on first use and keeps the results.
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
 * No variables exist, so every instance carries the same query text, identifier and name from
 * static constants; instances are made by the constructor or builder().
 */
@SuppressWarnings("all")
public final class RecentlyPlayedQuery extends GeneratedQuery<RecentlyPlayedQuery.RecentlyPlayedData, Operation.Variables> {
    /**
     * Name returned by name(); it agrees with the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName operationName = new OperationName() {
        @Override
        public String name() {
            return "RecentlyPlayed";
        }
    };

    /**
     * Opaque fixed identifier returned by operationId(); nothing here derives or checks it.
     */
    static final String OPERATION_ID = "d192099754589111363f8103c77809540e2c9e876ee462d538320fde4384a781";

    /**
     * Always Operation.EMPTY_VARIABLES, since the query has no arguments to bind.
     */
    private final Operation.Variables variables;

    public RecentlyPlayedQuery() {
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
    public RecentlyPlayedData wrapData(RecentlyPlayedData data) {
        return (RecentlyPlayedData) data;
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
    public ResponseFieldMapper<RecentlyPlayedData> responseFieldMapper() {
        return new RecentlyPlayedData.RecentlyPlayedDataMapper();
    }

    @NotNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Because the constructor is package-private, callers in other packages go through builder();
     * build() has nothing to configure and just returns a new query.
     */
    public static final class Builder {
        Builder() {
        }

        @NotNull
        public RecentlyPlayedQuery build() {
            return new RecentlyPlayedQuery();
        }
    }

    /**
     * Top of the response tree, holding the top-level casino field, which may be absent.
     */
    public static final class RecentlyPlayedData implements Operation.Data {
        /**
         * One field: response key and schema name casino, no arguments, optional true, so a null
         * casino is allowed.
         */
        final static ResponseField[] fields = {
                ResponseField.forObject("casino", "casino", null, true, Collections.emptyList())
        };

        @Nullable
        final RecentlyPlayedCasino casino;

        /**
         * Lazily filled toString cache; transient keeps it out of Java serialization and volatile
         * makes a write from one thread visible to readers in others.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Needed apart from $hashCode, because a genuine hash of 0 would look the same as the
         * default before computation.
         */
        private transient volatile boolean $hashCodeMemoized;

        public RecentlyPlayedData(@Nullable RecentlyPlayedCasino casino) {
            this.casino = casino;
        }

        @Nullable
        public RecentlyPlayedCasino getCasino() {
            return this.casino;
        }

        @SuppressWarnings("ConstantConditions")
        @Override
        public ResponseFieldMarshaller marshaller() {
            // Emits casino with its own marshaller, or a null object when casino is null, using
            // the same descriptor the mapper reads.
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeObject(fields[0], casino != null ? casino.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // For a null casino the result is Data{casino=null}; the first call stores it and
            // later calls return the stored string.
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
            if (o instanceof RecentlyPlayedData) {
                RecentlyPlayedData that = (RecentlyPlayedData) o;
                // Both casinos null counts as equal; otherwise casino.equals decides, and a null
                // on only one side gives false.
                return this.casino == null ? (that.casino == null) : this.casino.equals(that.casino);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Multiply by 1000003 then XOR, in wrapping int arithmetic; a null casino gives 1
                // * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (this.casino == null) ? 0 : this.casino.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Produces RecentlyPlayedData from a ResponseReader, reusing one casinoMapper for every
         * read made through this instance.
         */
        public static final class RecentlyPlayedDataMapper implements ResponseFieldMapper<RecentlyPlayedData> {
            final RecentlyPlayedCasino.RecentlyPlayedCasinoMapper casinoMapper = new RecentlyPlayedCasino.RecentlyPlayedCasinoMapper();

            @Override
            public RecentlyPlayedData map(ResponseReader reader) {
                // The object reader passes the nested reader to readCasino, which pulls __typename
                // and the game list from it.
                final RecentlyPlayedCasino casino = reader.readObject(fields[0], new ResponseReader.ObjectReader<RecentlyPlayedCasino>() {
                    @Override
                    public RecentlyPlayedCasino read(ResponseReader reader) {
                        return casinoMapper.readCasino(reader);
                    }
                });
                return new RecentlyPlayedData(casino);
            }
        }
    }

    /**
     * Casino object with a mandatory __typename and a nullable list of recently played games.
     */
    public static final class RecentlyPlayedCasino {
        /**
         * Index 0 is the required __typename and index 1 the optional recentlyPlayedGames;
         * marshaller and mapper use these indices, so reordering the array breaks both.
         */
        final static ResponseField[] fields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forList("recentlyPlayedGames", "recentlyPlayedGames", null, true, Collections.emptyList())
        };

        @NotNull
        final String typename;

        @Nullable
        final List<RecentlyPlayedGame> recentlyPlayedGames;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public RecentlyPlayedCasino(@NotNull String typename, @Nullable List<RecentlyPlayedGame> recentlyPlayedGames) {
            // checkNotNull throws with __typename == null when the type name is missing; a null
            // game list is kept as given.
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.recentlyPlayedGames = recentlyPlayedGames;
        }

        @Nullable
        public List<RecentlyPlayedGame> getRecentlyPlayedGames() {
            return this.recentlyPlayedGames;
        }

        @SuppressWarnings("ConstantConditions")
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(fields[0], typename);
                    // Every game in the list is written as a nested object through its own
                    // marshaller, keeping list order.
                    writer.writeList(fields[1], recentlyPlayedGames, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            for (RecentlyPlayedGame recentlyPlayedGame : (List<RecentlyPlayedGame>) items) {
                                listItemWriter.writeObject(recentlyPlayedGame.marshaller());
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
                        + "recentlyPlayedGames=" + this.recentlyPlayedGames
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RecentlyPlayedCasino) {
                RecentlyPlayedCasino that = (RecentlyPlayedCasino) o;
                // typename is non-null by construction and compared directly; the list side is
                // null-aware, so two null lists are equal.
                return this.typename.equals(that.typename)
                        && (this.recentlyPlayedGames == null ? (that.recentlyPlayedGames == null) : this.recentlyPlayedGames.equals(that.recentlyPlayedGames));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // h = ((1000003 ^ typename hash) * 1000003) ^ list hash, with int overflow
                // wrapping; a null list contributes 0.
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= (this.recentlyPlayedGames == null) ? 0 : this.recentlyPlayedGames.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class RecentlyPlayedCasinoMapper implements ResponseFieldMapper<RecentlyPlayedCasino> {
            final RecentlyPlayedGame.RecentlyPlayedGameMapper recentlyPlayedGameMapper = new RecentlyPlayedGame.RecentlyPlayedGameMapper();

            @Override
            public RecentlyPlayedCasino map(ResponseReader reader) {
                // map and the nested call from RecentlyPlayedDataMapper both go through
                // readCasino, keeping one parsing path.
                return readCasino(reader);
            }

            public RecentlyPlayedCasino readCasino(ResponseReader reader) {
                final String typename = reader.readString(fields[0]);
                // Each list element is read as an object and converted by the single
                // recentlyPlayedGameMapper.
                final List<RecentlyPlayedGame> recentlyPlayedGames = reader.readList(fields[1], new ResponseReader.ListReader<RecentlyPlayedGame>() {
                    @Override
                    public RecentlyPlayedGame read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<RecentlyPlayedGame>() {
                            @Override
                            public RecentlyPlayedGame read(ResponseReader reader) {
                                return recentlyPlayedGameMapper.readRecentlyPlayedGame(reader);
                            }
                        });
                    }
                });
                return new RecentlyPlayedCasino(typename, recentlyPlayedGames);
            }
        }
    }

    /**
     * One element of recentlyPlayedGames: its __typename together with the GameModel fragment
     * taken from the same JSON object.
     */
    public static final class RecentlyPlayedGame {
        /**
         * Index 1 is a fragment field on __typename with a type condition on CasinoGame, matching
         * the GameModel spread in QUERY_DOCUMENT.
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
        final RecentlyPlayedFragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public RecentlyPlayedGame(@NotNull String typename, @NotNull RecentlyPlayedFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            // Fragment data is mandatory, so a null fragments object throws with fragments ==
            // null.
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        @NotNull
        public RecentlyPlayedFragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // __typename goes out first; the fragment marshaller then writes into the same
                    // writer, so GameModel fields sit directly on the game object and not in a
                    // child object.
                    writer.writeString(fields[0], typename);
                    final RecentlyPlayedFragments fragments = RecentlyPlayedGame.this.fragments;
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RecentlyPlayedGame{"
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
            if (o instanceof RecentlyPlayedGame) {
                RecentlyPlayedGame that = (RecentlyPlayedGame) o;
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

        public static final class RecentlyPlayedGameMapper implements ResponseFieldMapper<RecentlyPlayedGame> {
            final RecentlyPlayedFragments.RecentlyPlayedFragmentsMapper fragmentsMapper = new RecentlyPlayedFragments.RecentlyPlayedFragmentsMapper();

            @Override
            public RecentlyPlayedGame map(ResponseReader reader) {
                return readRecentlyPlayedGame(reader);
            }

            public RecentlyPlayedGame readRecentlyPlayedGame(ResponseReader reader) {
                // Reading typename first matters: the fragment reader below checks it to decide
                // whether GameModel can be read.
                final String typename = reader.readString(fields[0]);
                final RecentlyPlayedFragments fragments = reader.readFragment(fields[1], new ResponseReader.ObjectReader<RecentlyPlayedFragments>() {
                    @Override
                    public RecentlyPlayedFragments read(ResponseReader reader) {
                        // Only read the GameModel fragment when the concrete type supports it
                        final GameModel gameModel = GameModel.POSSIBLE_TYPES.contains(typename) ?
                                fragmentsMapper.gameModelMapper.map(reader) : null;
                        // When typename isn't in GameModel.POSSIBLE_TYPES, gameModel is null and
                        // checkNotNull throws with gameModel == null, so the item can't become a
                        // game without fragment data.
                        return new RecentlyPlayedFragments(Utils.checkNotNull(gameModel, "gameModel == null"));
                    }
                });
                return new RecentlyPlayedGame(typename, fragments);
            }
        }

        /**
         * Collects the fragments spread on a game; only GameModel is present, and it must not be
         * null.
         */
        public static final class RecentlyPlayedFragments {
            @NotNull
            final GameModel gameModel;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            /**
             * Throws with gameModel == null on a null argument, so getGameModel never returns
             * null.
             */
            public RecentlyPlayedFragments(@NotNull GameModel gameModel) {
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
                        GameModel gameModel = RecentlyPlayedFragments.this.gameModel;
                        if (gameModel != null) {
                            gameModel.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if (this.$toString == null) {
                    // Built once from GameModel's toString, in the form Fragments{gameModel=...}.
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
                if (o instanceof RecentlyPlayedFragments) {
                    RecentlyPlayedFragments that = (RecentlyPlayedFragments) o;
                    // Equality and hashing rest only on GameModel's equals and hashCode; the hash
                    // works out to 1000003 ^ GameModel hash.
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
             * Holds a single GameModel mapper invoked directly by RecentlyPlayedGameMapper's
             * fragment reader; it does not implement ResponseFieldMapper.
             */
            public static final class RecentlyPlayedFragmentsMapper {
                final GameModel.GameModelMapper gameModelMapper = new GameModel.GameModelMapper();
            }
        }
    }

    /**
     * Text returned by queryDocument(); its selections must match the fields arrays: casino with
     * __typename and recentlyPlayedGames, and each game with __typename plus the GameModel
     * fragment on CasinoGame, selecting __typename, id, title, image and launchUrl for GameModel's
     * mapper to read.
     */
    public final static String QUERY_DOCUMENT = "query RecentlyPlayed {\n" +
            "  casino {\n" +
            "    __typename\n" +
            "    recentlyPlayedGames {\n" +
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
