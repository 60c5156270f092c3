/*
 * Supplies Apollo Operation's parse and composeRequestBody members for generated queries, whose
 * data type and wrapped data type are both D. Every shorter overload fills in defaults and calls a
 * longer one. Parsing therefore always ends in SimpleOperationResponseParser, and request bodies
 * always end in OperationRequestBodyComposer.
 */
package com.tormebex.gamerepo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * The parsing and request-body members of Apollo 2.x's Operation that the generated query classes
 * (GameQuery, PopularQuery, RecentlyPlayedQuery) do not write themselves; each delegates to
 * Apollo's own parser and composer.
 */
public abstract class GeneratedQuery<D extends Operation.Data, V extends Operation.Variables> implements Query<D, D, V> {

    @Override
    public Response<D> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Passes this query along, so the parser reads the response against its definition.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<D> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer, which is a BufferedSource, to reuse the streaming
        // parse.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<D> parse(BufferedSource source) throws IOException {
        // Parsing without adapters uses ScalarTypeAdapters.DEFAULT; custom scalar types need the
        // overloads that take adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<D> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // false, true: no automatic persisted queries, and the full query document is sent.
        return composeRequestBody(false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT);
    }
}
