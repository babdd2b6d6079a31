#!/usr/bin/env python3
"""Stand-in for the app's config server on 127.0.0.1 (port 8089, or the first argument): answers
api/queryConfigByKey and api/getPolicyInfo from config_server.json, prints what api/feedback
receives, and serves the pages in m/."""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "config_server.json"), encoding="utf-8"))


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, body, kind="application/json; charset=utf-8"):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_POST(self):
        params = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)) or b"{}")
        reply = {"code": 404}
        if self.path == "/api/queryConfigByKey" and params.get("key") in DATA["configs"]:
            reply = dict(DATA["configs"][params["key"]], code=200)
        elif self.path == "/api/getPolicyInfo" and params.get("umengid") in DATA["pages"]:
            reply = {"code": 200, "obj": {"pageUrl": DATA["pages"][params["umengid"]]}}
        elif self.path == "/api/feedback":
            print("feedback:", json.dumps(params, ensure_ascii=False), flush=True)
            reply = {"code": 200}
        self.answer(200, json.dumps(reply, ensure_ascii=False).encode())

    def do_GET(self):
        page = os.path.join(HERE, "m", os.path.basename(self.path))
        if self.path.startswith("/m/") and os.path.isfile(page):
            return self.answer(200, open(page, "rb").read(), "text/html; charset=utf-8")
        self.answer(404, b"{}")


ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler).serve_forever()
